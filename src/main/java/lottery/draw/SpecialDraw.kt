package lottery.draw

/**
 * The drawn numbers of a EXTRA_RENTA draw, in the order the draw set gives them.
 */
data class SpecialDraw(val numbers: List<Int>) : Draw
