package app.model.stake

/**
 * How a selection grid shows its values; StakeFormatterType, written in Java, extends it too.
 */
abstract class SelectionFormatterType

// The plain formatter, which SelectionGrid and the board builders take by default.
object DefaultFormatter : SelectionFormatterType()
