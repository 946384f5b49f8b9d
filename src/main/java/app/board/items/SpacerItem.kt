/*
 * A data-less singleton row of view type 14; it matches only itself, so its content never differs.
 */
package app.board.items

object SpacerItem : ListItem {

    override val viewType: Int = 14

    override fun isSameItem(other: ListItem): Boolean {
        return other is SpacerItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
