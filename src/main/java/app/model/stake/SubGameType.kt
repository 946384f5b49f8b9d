package app.model.stake

/**
 * Values of an R6 sub-game grid (even/odd, small/high), which show as the sub-game's choices.
 */
object SubGameType : SelectionFormatterType()
