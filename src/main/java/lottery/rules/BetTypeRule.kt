package lottery.rules

/**
 * The selectionsMap is untyped, so callers must cast its keys and values.
 */
data class BetTypeRule(
    val betType: BetType,
    val selectionsMap: Map<*, *>,
    val combinations: Int
)
