package app.holders

/** Base of the plain data holders handed to the runtime-IPC API; it holds nothing itself. */
open class PODStruct(@Suppress("UNUSED_PARAMETER") reserved: Int)
