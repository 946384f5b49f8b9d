/*
 * Identifies a results table by draw id and lottery tag.
 */
package app.betting.selection

import cz.garrimex.loterie.lottery.LotteryTag

data class TableOfResultsInfo(
    val drawId: Long,
    val lotteryTag: LotteryTag,
)
