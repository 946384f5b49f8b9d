package lottery

import app.garnolin.model2.PrizeTier

object LotteryTagMapper {
    /**
     * The column type code that a win-check tip carries, numbered from 1 within each lottery in
     * the order of its board types or games.
     */
    private val columnTypes = mapOf(
        PrizeTier.FOR3 to 1,
        PrizeTier.FOR4 to 2,
        PrizeTier.FOR5 to 3,
        PrizeTier.COMBI to 4,
        PrizeTier.R6_MAIN to 1,
        PrizeTier.R6_EVEN_ODD to 2,
        PrizeTier.R6_SMALL_HIGH to 3,
    )

    /** Null for a null tier. */
    fun tagFor(tier: PrizeTier?): Int? = tier?.let { columnTypes[it] }
}
