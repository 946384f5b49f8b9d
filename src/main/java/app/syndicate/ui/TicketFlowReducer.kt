package app.syndicate.ui

import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import app.ticket.model2.nextBoard
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class TicketFlowReducer : TicketFlowTransition {
    /**
     * The reducer holds no state; each completion step is routed to one helper that receives the
     * current flow and returns the next one.
     */
    override fun transition(currentFlow: TicketFlow, action: CompletionStep): TicketFlow {
        return when (action) {
            CompletionStep.FIRST_DRAW_DONE -> restorePreviousOrDraw(currentFlow)
            CompletionStep.DRAW_DONE -> restorePreviousOrBoard(currentFlow)
            CompletionStep.BOARDS_DONE -> showSummary(currentFlow)
            CompletionStep.BOARD_DONE_AND_NEXT -> nextBoard(currentFlow)
            CompletionStep.MULTIPLIER_DONE -> resetSummary(currentFlow)
            CompletionStep.ADDON_DONE -> backToSummary(currentFlow)
            else -> throw IllegalStateException("Not implemented yet")
        }
    }
}
