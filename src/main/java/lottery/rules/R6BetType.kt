/*
 * Bet type that holds a name from the R6 lookup.
 */
package lottery.rules

data class R6BetType(override val value: String) : BetType
