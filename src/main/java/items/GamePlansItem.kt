/*
 * Span of view type 1 that overlaps and contains any other GamePlansItem, whatever its lotteryTag.
 */
package items

import cz.garrimex.loterie.lottery.LotteryTag

data class GamePlansItem(
    val lotteryTag: LotteryTag
) : Span {
    override val viewType: Int = 1
    override fun overlaps(other: Span): Boolean = other is GamePlansItem
    override fun contains(other: Span): Boolean = overlaps(other)
}
