package app.observable2

/**
 * The lottery offers no draws to bet on online (its rules allow no duration); the draw step then
 * tells the player that the lottery is unavailable.
 */
class NoDrawsAvailableException : IllegalStateException()
