package ui.display

/** A row of a bet's display list: its view type and how the list tells rows and their contents apart. */
interface DisplayItem {
    fun getItemType(): Int

    fun isSameItem(other: DisplayItem): Boolean

    fun isContentSame(other: DisplayItem): Boolean
}
