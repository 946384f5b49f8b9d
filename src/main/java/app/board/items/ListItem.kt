package app.board.items

/** A row of the board list: its view type and how the list tells rows and their contents apart. */
interface ListItem {
    val itemViewType: Int

    fun isSameItem(other: ListItem): Boolean

    fun isContentSame(other: ListItem): Boolean
}
