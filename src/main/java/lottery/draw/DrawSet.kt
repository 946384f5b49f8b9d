/*
 * Pairs a list of drawn numbers with one additional number.
 */
package lottery.draw

data class DrawSet(
    val numbers: List<Int>,
    val additionalNumber: Int
)
