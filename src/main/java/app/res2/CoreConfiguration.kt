package app.res2

/**
 * Two instances are equal only when both fields match.
 */
data class CoreConfiguration(
    val disableAad: Boolean,
    val referrer: String
)
