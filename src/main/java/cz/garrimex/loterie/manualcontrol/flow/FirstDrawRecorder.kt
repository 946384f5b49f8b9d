package cz.garrimex.loterie.manualcontrol.flow

import app.data.source.TicketRepository
import app.ticket.model2.CompletionStep
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * Writes the picked first draw (its date and number) to the ticket being entered, a new one when the stored ticket is
 * of another lottery or there is none, and gives the flow that follows.
 */
class FirstDrawRecorder(
    private val ticketRepository: TicketRepository,
    private val ticketFlowController: ManualTicketFlowReducer,
) {
    suspend fun record(ticketFlow: TicketFlow, draw: DrawPreview): TicketFlow {
        val stored = runCatching { ticketRepository.loadTicket() }.getOrNull()
        val ticket = stored?.takeIf { it.lotteryTag == ticketFlow.lotteryTag } ?: Ticket(lotteryTag = ticketFlow.lotteryTag)
        ticket.firstDrawDate = draw.drawDateTime.toLocalDate()
        ticket.firstDrawId = draw.drawId
        ticketRepository.insertTicket(ticket)
        return ticketFlowController.transition(ticketFlow, CompletionStep.FIRST_DRAW_DONE)
    }
}
