package com.lorletix.graphql.oculus.colocation

/** The schema's type of the XRQueryDiscoverablePeer operation's data. */
interface XRQueryDiscoverablePeerResponse
