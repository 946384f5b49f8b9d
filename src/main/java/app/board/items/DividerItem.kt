/*
 * A data-less singleton row of view type 13; it matches only itself, so its content never differs.
 */
package app.board.items

object DividerItem : ListItem {

    override val viewType: Int = 13

    override fun isSameItem(other: ListItem): Boolean {
        return other is DividerItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
