/*
 * List item carrying a boardType with view type 0; any two count as one row, and a different
 * boardType counts as changed content.
 */
package app.ticket.items

import cz.garrimex.loterie.ticket.board.BoardType

data class BoardsDescriptionItem(
    val boardType: BoardType
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is BoardsDescriptionItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 0
}
