package lottery.draw

/**
 * The two numbers of the small/high slot of a Rychla 6 draw.
 */
data class NumberPairSecond(val first: Int, val second: Int)
