/*
 * Division name that also carries a spot count and a match count.
 */
package lottery.rules

data class SpotAndMatchDivision(
    val spot: Int,
    val match: Int,
    override val value: String,
) : DivisionName(value) {
    companion object
}
