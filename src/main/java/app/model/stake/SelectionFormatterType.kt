package app.model.stake

/**
 * Sealed, so every subtype must sit in this module and package.
 */
sealed class SelectionFormatterType
