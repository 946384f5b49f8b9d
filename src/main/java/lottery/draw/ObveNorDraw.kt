package lottery.draw

/**
 * The drawn numbers of a KENO draw, in the order the draw set gives them.
 */
data class ObveNorDraw(val numbers: List<Int>) : Draw
