/*
 * Holds a draw's primary and secondary number lists as a Draw.
 */
package lottery.draw

data class EuromilionyDraw(
    val primaryNumbers: List<Int>,
    val secondaryNumbers: List<Int>
) : Draw
