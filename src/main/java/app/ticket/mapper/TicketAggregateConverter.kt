/*
 * Converts a whole Ticket to and from TicketWithBoardEntity. TicketConverter handles the ticket
 * row, BoardsConverter its boards, and AddonConverter the addon lottery. Saving gives every part
 * the same ticketId. Loading reads the lottery tag from the ticket row first, because
 * BoardsConverter needs that tag to pick a board converter and TicketConverter takes it as an
 * argument.
 */
package app.ticket.mapper

import app.ticket2.TicketWithBoardEntity
import cz.garrimex.loterie.ticket.Ticket

class TicketAggregateConverter(
    private val ticketConverter: TicketConverter,
    private val boardsConverter: BoardsConverter,
    private val addonConverter: AddonConverter,
) {

    /**
     * Map Ticket to Entity together with its board entities.
     */
    fun toEntity(ticket: Ticket): TicketWithBoardEntity {
        // A ticket without an id uses 0, and that 0 goes to the ticket row, every board entity and
        // the addon entity alike.
        val ticketId = ticket.id ?: 0
        val boardEntities = boardsConverter.toEntities(boards = ticket.boards, ticketId = ticketId)
        val addonEntity = addonConverter.toEntity(ticket.addonLottery, ticketId = ticketId)

        val ticketEntity = ticketConverter.toEntity(ticket, ticketId)

        return TicketWithBoardEntity(
            ticket = ticketEntity,
            boards = boardEntities,
            addonEntity = addonEntity,
        )
    }


    /**
     * Map Entity to Ticket.
     */
    fun toTicket(ticket: TicketWithBoardEntity): Ticket {
        val lotteryTag = ticket.ticket.lotteryTag
        val boards = boardsConverter.toBoards(
            boardEntities = ticket.boards,
            lotteryTag = lotteryTag,
        )
        val addonLottery = addonConverter.toAddonLottery(ticket.addonEntity)


        return ticketConverter.toTicket(ticket.ticket, lotteryTag, boards, addonLottery)
    }
}
