package lottery.rules

/**
 * One selection bound of a bet type: the number of selections, and how many of them must be unique.
 */
data class RuleValue(
    val value: Int,
    val uniqueValue: Int,
)
