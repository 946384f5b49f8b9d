package lottery.rules

/**
 * The lowest and highest number a board of a rule may hold, both included.
 */
data class BoardNumberRange(
    val min: Int,
    val max: Int,
)
