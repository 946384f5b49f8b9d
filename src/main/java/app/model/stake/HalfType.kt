package app.model.stake

/**
 * Formatter type of Kasička's duration grid (it offers even durations only); FormatterFactory
 * gives it plain numbers.
 */
object HalfType : SelectionFormatterType()
