package bet.items

import adapter.FixedItem

object FooterItem : BetItemBase, FixedItem {
    // view type of the footer row
    override val viewType: Int
        get() = 3

    /**
     * Only one footer exists, so any FooterItem is the same row.
     */
    override fun isSameItem(otherItem: BetItemBase) = otherItem is FooterItem

    override fun isContentSame(otherItem: BetItemBase) = otherItem == this

}
