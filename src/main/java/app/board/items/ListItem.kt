package app.board.items

/**
 * A row of a list: its view type and how the list tells rows and their contents apart.
 */
interface ListItem {
    val viewType: Int

    fun isSameItem(other: ListItem): Boolean

    fun isContentSame(other: ListItem): Boolean
}
