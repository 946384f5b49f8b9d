package bet.items

data class HeaderItem(
    val hideFilter: Boolean,
) : BetItemBase {
    // view type of the header row
    override val viewType: Int
        get() = 1

    /**
     * Headers always match as one row; hideFilter changes surface through isContentSame.
     */
    override fun isSameItem(otherItem: BetItemBase) = otherItem is HeaderItem

    override fun isContentSame(otherItem: BetItemBase) = otherItem == this

}
