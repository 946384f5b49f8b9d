package app.draw

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Addon section of a draw.
 *
 * @param lotteryTag lottery identifier to help distinguish the kind of lottery
 * @param numbers list of numbers
 */
data class AddonDraw(
    val lotteryTag: LotteryTag,
    val numbers: List<Int>
)
