package com.lorletix.graphql.oculus.colocation

/** The schema's type of the XRCreateDiscoverablePeer operation's data. */
interface XRCreateDiscoverablePeerResponse
