package com.lorletix.graphql.oculus.colocation

/** The schema's type of the XRUpdateDiscoverablePeerDiscoverabilityMutation operation's data. */
interface XRUpdateDiscoverablePeerDiscoverabilityMutationResponse
