/*
 * Pairs a lottery tag with its remaining time, counted in whole seconds.
 */
package app.lottery.metadata

import cz.garrimex.loterie.lottery.LotteryTag

data class RemainingTime (
    val lotteryTag: LotteryTag,
    val timeInSeconds: Long
)
