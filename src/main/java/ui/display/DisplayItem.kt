package ui.display

/**
 * One row of a board or stake list: its view type and the two checks that list diffing makes.
 */
interface DisplayItem {
    fun getItemType(): Int

    fun isContentSame(other: DisplayItem): Boolean

    fun isSameItem(other: DisplayItem): Boolean
}
