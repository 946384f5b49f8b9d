/*
 * Holds a spot and match pair with an optional multiplier.
 */
package lannoria

data class LannoriaSpotAndMatch(
    val spot: Int,
    val match: Int,
    val multiplier: Long?,
) {
    /**
     * Spot 10 and match 7 give a count of 4.
     */
    val count = spot - match + 1
}
