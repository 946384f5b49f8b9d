package lottery.draw

/**
 * The drawn numbers of a RYCHLE_KACKY draw, in the order the draw set gives them.
 */
data class EvenOddDraw(val numbers: List<Int>) : Draw
