/*
 * A row wrapping an addon lottery, with a view type set by the caller rather than fixed; any two
 * such rows match as one item, and content compares both fields through data-class equality.
 */
package app.board.items

import app.bets.model.AddonLottery

data class AddonLotteryItem(
    val addonLottery: AddonLottery,
    override val viewType: Int,
) : ListItem {

    override fun isSameItem(other: ListItem): Boolean {
        return other is AddonLotteryItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
