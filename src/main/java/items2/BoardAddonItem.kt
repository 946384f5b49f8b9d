/*
 * Wraps one system board, its index and the add-on lottery in a single SystemBoardItem row.
 */
package items2

import app.bets.model.AddonLottery
import app.board.Board
import app.board.items.ListItem
import app.items.SystemBoardItem

class BoardAddonItem(
        private val board: Board,
        private val boardIndex: Int,
        private val addonLottery: AddonLottery) : ItemSource {
    private val viewType: Int = 9

    override val items: List<ListItem> get() = listOf(
            SystemBoardItem(board, boardIndex, addonLottery))

    /**
     * count reports the view type, 9, the same value used by BoardItems and TicketBoardItems.
     */
    override val count = viewType
}
