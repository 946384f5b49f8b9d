package lottery

import app.garnolin.model2.PrizeTier
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game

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

    /** The tiers of each lottery whose tips carry a column type. */
    private val tiersByTag = mapOf(
        LotteryTag.KASICKA to listOf(PrizeTier.FOR3, PrizeTier.FOR4, PrizeTier.FOR5, PrizeTier.COMBI),
        LotteryTag.RYCHLA_6 to listOf(PrizeTier.R6_MAIN, PrizeTier.R6_EVEN_ODD, PrizeTier.R6_SMALL_HIGH),
    )

    /** The Rychla 6 game that a tier's tip plays. */
    val gameByTier = mapOf(
        PrizeTier.R6_MAIN to R6Game.MAIN,
        PrizeTier.R6_EVEN_ODD to R6Game.EVEN_ODD,
        PrizeTier.R6_SMALL_HIGH to R6Game.SMALL_HIGH,
    )

    /** The tier of the lottery whose column type code this is; null when none has it. */
    fun prizeTierFor(columnType: Int?, tag: LotteryTag): PrizeTier? =
        tiersByTag[tag]?.find { columnTypes[it] == columnType }
}
