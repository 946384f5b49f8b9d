package lottery.draw

/**
 * The drawn numbers of a KASICKA draw, in the order the draw set gives them.
 */
data class CombinedDraw(val numbers: List<Int>) : Draw
