package app.res2

/**
 * Module-internal. Two instances are equal only when both fields match.
 */
internal data class CoreConfiguration(
    val disableAad: Boolean,
    val referrer: String
)
