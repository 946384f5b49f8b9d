/*
 * Holds a draw's numbers together with separate sums and figures lists.
 */
package lottery.draw

data class LannoriaDraw(
    val numbers: List<Int>,
    val sums: List<Int>,
    val figures: List<Int>
) : Draw
