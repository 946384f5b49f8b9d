/*
 * One shared separator entry with view type 11. Because it is a singleton, its identity and
 * content checks both come down to being this object.
 */
package ui.display

import app.board.items.ListItem

object SeparatorItem : ListItem {
    private const val ITEM_TYPE = 11

    override val viewType: Int get() = ITEM_TYPE

    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is SeparatorItem
}
