/*
 * A row of view type 24 naming a lottery by its tag; every such row matches any other, so a
 * different tag shows up as changed content.
 */
package app.board.items

import cz.garrimex.loterie.lottery.LotteryTag

data class SubscriptionLotteryNameItem(
    val lotteryTag: LotteryTag,
) : ListItem {

    override val viewType: Int = 24

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionLotteryNameItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
