/*
 * List row for one board, identified by its index among the boards.
 */
package app.items

import app.board.items.ListItem
import app.board.Board

internal data class NormalBoardItem(
    val boardIndex: Int,
    val board: Board
) : ListItem {

    override val viewType = 8

    /**
     * Identity is the index alone: two rows with index 3 but different boards are the same item
     * with changed content.
     */
    override fun isSameItem(other: ListItem): Boolean =
        other is NormalBoardItem && other.boardIndex == boardIndex

    override fun isContentSame(other: ListItem): Boolean = other == this
}
