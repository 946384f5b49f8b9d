/*
 * Picks the board rows for a ticket by the type of its first board. Normal boards go to BoardItems
 * and a system board goes to BoardAddonItem.
 */
package items2

import app.bets.model.AddonLottery
import app.board.NormalBoard
import app.board.SystemBoard
import cz.garrimex.loterie.ticket.Ticket
import app.board.items.ListItem

class TicketBoardItems(ticket: Ticket, boardIndex: Int, hideBoards: Boolean) : ItemSource {
    /**
     * Construction fails when the ticket has no add-on lottery.
     */
    private val addonLottery: AddonLottery = ticket.addonLottery ?: throw IllegalStateException("Addon shouldn't be null")
    /**
     * first() throws on a ticket with no boards. Only the first board's type is checked, and any
     * other type fails through error.
     */
    private val delegate: ItemSource = when (val boardType = ticket.boards.first().boardType) {
        NormalBoard -> BoardItems(ticket.boards, hideBoards, addonLottery)
        is SystemBoard -> BoardAddonItem(ticket.boards.first(), boardIndex, addonLottery)
        else -> error("Unsupported boardType: $boardType")
    }
    private val viewType: Int = 9

    override val items: List<ListItem> get() = delegate.items
    override val count = viewType
}
