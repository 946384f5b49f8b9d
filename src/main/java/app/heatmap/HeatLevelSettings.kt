/*
 * Per-lottery flags for hot and cold numbers, both off by default.
 */
package app.heatmap

import cz.garrimex.loterie.lottery.LotteryTag

data class HeatLevelSettings(
    val lotteryTag: LotteryTag,
    val hotEnabled: Boolean = false,
    val coldEnabled: Boolean = false
)
