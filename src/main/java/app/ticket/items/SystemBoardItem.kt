/*
 * List item for a board with a combination count and an editable flag; the view type stays 2
 * either way.
 */
package app.ticket.items

import app.board.Board

data class SystemBoardItem(
    val board: Board,
    val numberOfCombinations: Int,
    val editable: Boolean
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        // Rows match by count, so a board going from 6 to 7 combinations is a different row.
        return other is SystemBoardItem && numberOfCombinations == other.numberOfCombinations
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 2
}
