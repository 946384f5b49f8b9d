/*
 * Holds a first draw id and a duration; all such entries share one row.
 */
package app.board.items

data class DrawIdItem(
    val firstDrawId: Long,
    val duration: Int
) : ListItem {

    override fun isSameItem(other: ListItem) = other is DrawIdItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 7
}
