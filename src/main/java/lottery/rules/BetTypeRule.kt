package lottery.rules

/**
 * selectionsMap holds the selection bound of each tier (1, 2, 3) that the bet type has.
 */
data class BetTypeRule(
    val betType: BetType,
    val selectionsMap: Map<Int, RuleValue>,
    val combinations: Int
)
