/*
 * A row of view type 21 holding draw slots for a lottery tag; all such rows match as one item, and
 * content equality compares the slot lists element by element along with the tag.
 */
package app.board.items

import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag

data class SubscriptionDrawPatternsItem(
    val drawPatterns: List<DrawSlot>,
    val lotteryTag: LotteryTag,
) : ListItem {

    override val viewType: Int = 21

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionDrawPatternsItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
