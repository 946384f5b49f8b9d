package lottery.draw

/**
 * The drawn numbers of a MINI_RENTA draw, in the order the draw set gives them.
 */
data class TileDraw(val numbers: List<Int>) : Draw
