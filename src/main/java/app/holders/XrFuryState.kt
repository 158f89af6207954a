package app.holders

import java.util.concurrent.atomic.AtomicBoolean

/** Whether XRFury's features have been initialized in this process. */
object XrFuryState {
    val initialized = AtomicBoolean(false)
}
