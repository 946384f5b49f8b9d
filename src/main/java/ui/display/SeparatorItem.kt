package ui.display

/**
 * This is a single shared instance, so isContentSame and isSameItem are true only against it.
 */
object SeparatorItem : DisplayItem {
    private const val ITEM_TYPE = 11

    override fun getItemType(): Int {
        return ITEM_TYPE
    }

    override fun isContentSame(other: DisplayItem): Boolean = other == this

    override fun isSameItem(other: DisplayItem): Boolean = other is SeparatorItem
}
