package lannoria

data class Stastnych10SpotAndMatch(
    val spot: Int,
    val match: Int,
    val stasnych10Multiplier: Long?,
    val kralovskaHraMultiplier: Long?,
) {
    /**
     * Same rule as LannoriaSpotAndMatch: spot 10, match 7 gives 4.
     */
    val count = spot - match + 1
}
