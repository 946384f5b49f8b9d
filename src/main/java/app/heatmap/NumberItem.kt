/*
 * Pairs a number with the lottery it belongs to and its heat level.
 */
package app.heatmap

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel

data class NumberItem(
    val number: Int,
    val lotteryTag: LotteryTag,
    val heatLevel: HeatLevel,
)
