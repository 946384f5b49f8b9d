package bet.items

import adapter.FixedItem

object FooterItem : BetItemBase, FixedItem {
    // view type of the footer row
    override fun kind() = 3

    /**
     * Only one footer exists, so any FooterItem is the same row.
     */
    override fun sameTicket(otherItem: BetItemBase) = otherItem is FooterItem

    override fun equalsItem(otherItem: BetItemBase) = otherItem == this

}
