package ui.display

/**
 * One row of a board or stake list: its view type and the two checks that list diffing makes.
 */
interface DisplayItem {
    fun getItemType(): Int

    fun isContentSame(other: DisplayItem): Boolean

    fun isSameItem(other: DisplayItem): Boolean
/** A row of a bet's display list: its view type and how the list tells rows and their contents apart. */
interface DisplayItem {
    fun getItemType(): Int

    fun isSameItem(other: DisplayItem): Boolean

    fun isContentSame(other: DisplayItem): Boolean
}
