package app.model.stake

/**
 * Sealed, so every subtype must sit in this module and package.
 */
sealed class SelectionFormatterType

// The plain formatter, which SelectionGrid and the board builders take by default.
object DefaultFormatter : SelectionFormatterType()
