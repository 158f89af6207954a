package com.lorletix.colocation.server

// No-op callback.
val EmptyFunction: () -> Unit = {}
