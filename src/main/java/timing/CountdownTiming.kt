package timing

/**
 * The pace of the one-time-password resend countdown, which counts whole seconds.
 */
object CountdownTiming {
    fun tickDelay(): Long = 1000L
}
