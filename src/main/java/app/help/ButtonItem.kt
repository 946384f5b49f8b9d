package app.help

data class ButtonItem(val action: HelpTopic) : RankedItem {
    private val viewType = 2
    override val rank: Int
        get() = viewType

    override fun isSameContent(other: RankedItem): Boolean {
        return other == this
    }

    /**
     * Buttons count as the same item only when their topics match.
     */
    override fun isSameItem(other: RankedItem): Boolean {
        return other is ButtonItem && action == other.action
    }
}
