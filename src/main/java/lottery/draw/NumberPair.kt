package lottery.draw

/**
 * The two numbers of the even/odd slot of a Rychla 6 draw.
 */
data class NumberPair(val first: Int, val second: Int)
