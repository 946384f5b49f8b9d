/*
 * Holds a draw's id and its list of drawn numbers as a Draw.
 */
package lottery.draw

data class WeltaTorDraw(val drawId: Long, val numbers: List<Int>) : Draw
