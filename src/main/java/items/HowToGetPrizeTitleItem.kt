/*
 * Span of view type 2 that overlaps and contains any other HowToGetPrizeTitleItem, whatever its
 * lotteryTag.
 */
package items

import cz.garrimex.loterie.lottery.LotteryTag

data class HowToGetPrizeTitleItem(
        val lotteryTag: LotteryTag
) : Span {
    override val viewType: Int = 2
    override fun overlaps(other: Span): Boolean = other is HowToGetPrizeTitleItem
    override fun contains(other: Span): Boolean = overlaps(other)
}
