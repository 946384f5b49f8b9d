package lottery.draw

/**
 * The drawn numbers of a STASTNE_DATUM draw, in the order the draw set gives them.
 */
data class SmallHighDraw(val numbers: List<Int>) : Draw
