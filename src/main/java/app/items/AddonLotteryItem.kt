/*
 * List row wrapping one AddonLottery, shown with view type 9.
 */
package app.items

import app.board.items.ListItem
import app.bets.model.AddonLottery

data class AddonLotteryItem(
    val addonLottery: AddonLottery
) : ListItem {
    override val viewType: Int = 9

    /**
     * Any two of these rows count as the same item, whatever lottery they hold.
     */
    override fun isSameItem(other: ListItem): Boolean = other is AddonLotteryItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
