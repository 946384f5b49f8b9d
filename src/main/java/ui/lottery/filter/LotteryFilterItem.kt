package ui.lottery.filter

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Represents selectable lottery tag.
 */
data class LotteryFilterItem(
    val lotteryTag: LotteryTag,
    val isSelected: Boolean
)
