/*
 * List item tied to a lotteryTag with view type 4; any two match as one row regardless of tag, and
 * a different tag counts as changed content.
 */
package app.ticket.items

import cz.garrimex.loterie.lottery.LotteryTag

data class GenerateBoardsItem(
    val lotteryTag: LotteryTag
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is GenerateBoardsItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 4
}
