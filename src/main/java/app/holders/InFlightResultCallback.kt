package app.holders

/** Where an in-flight prediction is sent; [CallbackProxy] is the one kind. */
interface InFlightResultCallback
