package com.lorletix.graphql.oculus.colocation

/** The schema's type of the XRDeleteDiscoverablePeer operation's data. */
interface XRDeleteDiscoverablePeerResponse
