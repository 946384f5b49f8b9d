package bet.items

data class HeaderItem(
    val hideFilter: Boolean,
) : BetItemBase {
    // view type of the header row
    override fun kind() = 1

    /**
     * Headers always match as one row; hideFilter changes surface through equalsItem.
     */
    override fun sameTicket(otherItem: BetItemBase) = otherItem is HeaderItem

    override fun equalsItem(otherItem: BetItemBase) = otherItem == this

}
