/*
 * Updates the add-on lottery of the stored ticket, either by setting its played flag or by
 * attaching a board loaded for its lottery tag, and then writes the ticket back.
 */
package app.ticket.purchase

import app.data.source.TicketRepository
import ticket.board.TicketBuilder

class AddonTicketProcessor(
    private val ticketsRepository: TicketRepository,
    private val ticketGenerator: TicketBuilder,
) {
    suspend fun finishAddon(isPlayed: Boolean) {
        val ticket = ticketsRepository.loadTicket()
        // A ticket with no add-on is still saved, unchanged.
        ticket.addonLottery?.isPlayed = isPlayed
        ticketsRepository.insertTicket(ticket)
    }

    suspend fun processAddonTicket() {
        val ticket = ticketsRepository.loadTicket()
        // A ticket with no add-on gets no rules lookup and no save.
        val addonLottery = ticket.addonLottery ?: return
        val lotteryTag = addonLottery.lotteryTag
        val board = ticketGenerator.loadRules(lotteryTag)
        ticket.addonLottery?.board = board
        ticketsRepository.insertTicket(ticket)
    }
}
