package lottery.rules

/**
 * value holds the name from BraraRexNameLookup, not the game itself.
 */
data class BraraRexBetType(override val value: String) : BetType
