package app.holders

/** Builds the exceptions that the scope helpers throw. */
object Helpers {
    /** The message is the text followed by the offending value. */
    @JvmStatic
    fun illegalState(value: Any?, text: String, builder: StringBuilder): IllegalStateException =
        IllegalStateException(builder.append(text).append(value).toString())
}
