/*
 * Single spacer row object with view type 14.
 */
package app.items

import app.board.items.ListItem

object SpacerItem : ListItem {
    override val viewType: Int = 14

    override fun isSameItem(other: ListItem): Boolean =other is SpacerItem

    /**
     * Because SpacerItem is an object, this is true exactly when other is that single instance.
     */
    override fun isContentSame(other: ListItem): Boolean = other == this
}
