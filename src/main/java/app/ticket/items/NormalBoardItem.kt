/*
 * List item for one board at boardIndex; rows match by index, while content compares index, board,
 * appearance and editable together.
 */
package app.ticket.items

import app.board.Board
import app.board.items.Appearance

data class NormalBoardItem(
    val boardIndex: Int,
    val board: Board,
    var appearance: Appearance = Appearance.MIDDLE,
    val editable: Boolean
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is NormalBoardItem && boardIndex == other.boardIndex
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = if (editable) {
            14
        } else {
            1
        }
}
