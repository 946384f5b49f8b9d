package lottery.draw

/**
 * The drawn numbers of a POWER_SPIN draw, in the order the draw set gives them.
 */
data class JackpotDraw(val numbers: List<Int>) : Draw
