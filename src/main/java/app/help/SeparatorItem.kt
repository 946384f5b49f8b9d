package app.help

/**
 * One shared instance, so any separator equals this one in both checks.
 */
object SeparatorItem : RankedItem {
    private val viewType = 1
    override val rank: Int
        get() = viewType

    override fun isSameContent(other: RankedItem): Boolean {
        return other == this
    }

    override fun isSameItem(other: RankedItem): Boolean {
        return other is SeparatorItem
    }
}
