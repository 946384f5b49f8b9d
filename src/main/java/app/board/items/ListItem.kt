package app.board.items

/**
 * A row of the board list: its view type and how the list tells rows and their contents apart.
 * The rows name these members in two ways (itemViewType, isSameItem, isContentSame or typeCode,
 * isSameType, matches); each row gives one set and the other set answers the same.
 */
interface ListItem {
    val itemViewType: Int get() = typeCode

    val typeCode: Int get() = itemViewType

    fun isSameItem(other: ListItem): Boolean = isSameType(other)

    fun isSameType(other: ListItem): Boolean = isSameItem(other)

    fun isContentSame(other: ListItem): Boolean = matches(other)

    fun matches(other: ListItem): Boolean = isContentSame(other)
}
