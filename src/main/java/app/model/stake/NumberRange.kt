package app.model.stake

/**
 * Values shown padded to two digits, as the year row of a date bet shows them.
 */
object NumberRange : SelectionFormatterType()
