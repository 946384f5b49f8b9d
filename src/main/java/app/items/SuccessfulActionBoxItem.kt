/*
 * Row holding an ObreVexAction, shown with view type 13.
 */
package app.items

import app.board.items.ListItem
import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction

data class SuccessfulActionBoxItem(
    val obreVexAction: ObreVexAction
) : ListItem {
    override val viewType: Int = 13

    /**
     * Any two such rows are the same item, and a different action counts as changed content.
     */
    override fun isSameItem(other: ListItem): Boolean = other is SuccessfulActionBoxItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
