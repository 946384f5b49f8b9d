package app.help

data class TitleItem(val index: Int) : RankedItem {
    private val viewType = 0
    override val rank: Int
        get() = viewType

    override fun isSameContent(other: RankedItem): Boolean {
        return other == this
    }

    /**
     * All titles match as one item; a changed index counts as a content change.
     */
    override fun isSameItem(other: RankedItem): Boolean {
        return other is TitleItem
    }
}
