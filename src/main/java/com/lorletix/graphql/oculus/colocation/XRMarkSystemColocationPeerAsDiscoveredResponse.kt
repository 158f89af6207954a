package com.lorletix.graphql.oculus.colocation

/** The schema's type of the XRMarkSystemColocationPeerAsDiscovered operation's data. */
interface XRMarkSystemColocationPeerAsDiscoveredResponse
