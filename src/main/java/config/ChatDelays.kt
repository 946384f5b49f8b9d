package config

/** The chat's pauses in milliseconds: after sending, between revealed rows, between polls. */
object ChatDelays {
    fun sendDelay(): Long = 500L
    fun itemDelay(): Long = 700L
    fun pollDelay(): Long = 3_000L
}
