/*
 * Holds a draw's id, numbers, extra numbers and one king game number.
 */
package lottery.draw

data class Stastnych10Draw(
    val drawId: Long,
    val numbers: List<Int>,
    val extraNumbers: List<Int>,
    val kingGameNumber: Int,
) : Draw
