/*
 * A row of view type 15 showing a bet id; every such row matches any other, and its content
 * changes only when the id does.
 */
package app.board.items

data class BetIdItem(val betId: Long) : ListItem {

    override val viewType: Int = 15

    override fun isSameItem(other: ListItem): Boolean {
        return other is BetIdItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
