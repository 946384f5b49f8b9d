/*
 * Stores the current ticket first, then inserts a ticket carrying product-page analytics only if
 * reading the stored ticket back fails.
 */
package app.lottery.ui

import app.bets.model.AnalyticalData
import app.bets.model.ProductPage
import app.data.source.TicketRepository
import app.ticket.model2.LotteryTagResolver
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class TicketSubmitter(
    private val ticketsRepository: TicketRepository,
    private val ticketCreator: LotteryTagResolver,
) {

    private suspend fun ensureTicket(flow: TicketFlow, ticket: Ticket?): Ticket {
        return ticket ?: ticketCreator.resolve(flow.lotteryTag) as Ticket
    }

    private suspend fun saveTicket(flow: TicketFlow, ticket: Ticket?, productPage: ProductPage?) {
        // runCatching turns any exception from loadTicket into a failed Result, so a failed load
        // goes down the insert path instead of propagating.
        val storedTicket = runCatching { ticketsRepository.loadTicket() }
        // A stored ticket could be loaded, so nothing new is inserted.
        if (storedTicket.exceptionOrNull() == null) {
            return
        }

        val nonNulLTicket = ensureTicket(flow, ticket)
        // copy replaces only dataForAnalytics. A null productPage still yields an AnalyticalData
        // wrapper.
        val updatedTicket = nonNulLTicket.copy(
            dataForAnalytics = AnalyticalData(productPage)
        )
        ticketsRepository.insertTicket(updatedTicket)
    }

    suspend fun processTicket(
        flow: TicketFlow,
        ticket: Ticket?,
        productPage: ProductPage?
    ) {
        ticketsRepository.storeTicket()
        saveTicket(flow, ticket, productPage)
    }
}
