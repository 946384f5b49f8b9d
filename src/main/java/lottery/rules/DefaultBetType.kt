/*
 * Bet type that keeps its raw text unchanged.
 */
package lottery.rules

data class DefaultBetType(override val value: String) : BetType
