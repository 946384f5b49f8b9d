/*
 * Maps each completion step to the TicketFlow call that produces the next flow; the result is
 * returned rather than stored, so callers hold their own current flow.
 */
package app.syndicate.ui

import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import app.ticket.model2.nextBoard
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class TicketFlowReducer : TicketFlowTransition {
    override fun transition(currentFlow: TicketFlow, action: CompletionStep): TicketFlow {
        // Any CompletionStep value not listed here throws IllegalStateException.
        return when (action) {
            CompletionStep.FIRST_DRAW_DONE -> currentFlow.restorePreviousOrDraw()
            CompletionStep.DRAW_DONE -> currentFlow.restorePreviousOrBoard()
            CompletionStep.BOARDS_DONE -> currentFlow.showSummary()
            // nextBoard is an imported extension function, not a member of TicketFlow.
            CompletionStep.BOARD_DONE_AND_NEXT -> currentFlow.nextBoard()
            CompletionStep.MULTIPLIER_DONE -> currentFlow.resetSummary()
            CompletionStep.ADDON_DONE -> currentFlow.backToSummary()
            else -> throw IllegalStateException("Not implemented yet")
        }
    }
}
