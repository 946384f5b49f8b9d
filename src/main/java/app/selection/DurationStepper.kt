package app.selection

/**
 * Flags tell whether a shorter or longer duration step exists beside duration.
 */
data class DurationStepper(val canLowerDuration: Boolean, val canIncreaseDuration: Boolean, val duration: Int)
