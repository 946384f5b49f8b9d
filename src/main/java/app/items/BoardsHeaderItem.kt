/*
 * Header row for the boards section, whose appearance follows its collapsed flag.
 */
package app.items

import app.board.items.ListItem
import app.board.items.Appearance

data class BoardsHeaderItem(
    val isCollapsed: Boolean
) : ListItem {

    /**
     * Collapsed gives SINGLE and expanded gives TOP, so this value depends only on isCollapsed.
     */
    val style: Appearance = if (isCollapsed) Appearance.SINGLE else Appearance.TOP

    override val viewType: Int = 7

    override fun isSameItem(other: ListItem): Boolean {
        return other is BoardsHeaderItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return other == this
    }
}
