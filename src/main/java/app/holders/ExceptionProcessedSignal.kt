package app.holders

/** Thrown by an exception handler that has fully processed the exception. */
class ExceptionProcessedSignal : RuntimeException()
