package app.screen

/**
 * Sealed, so every subtype must be declared in this package and module.
 */
sealed class ErrorType(open val value: String)
