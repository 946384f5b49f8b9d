/*
 * Maps each completion action of the online ticket flow to the next flow state by delegating to
 * TicketFlow extension helpers, and throws for any action outside the four it handles.
 */
package app.di.lottery

import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import app.ticket.model2.backOrSummary
import app.ticket.model2.backToPreviousOrDraw
import app.ticket.model2.nextBoard
import app.ticket.model2.toSummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class OnlineTicketFlowReducer : TicketFlowTransition {
    override fun transition(
        currentFlow: TicketFlow,
        action: CompletionStep
    ): TicketFlow? {

        // Any other CompletionStep throws IllegalStateException through error(), so a step the
        // online flow can emit needs its own branch here.
        return when (action) {
            CompletionStep.MULTIPLIER_DONE -> currentFlow.toSummaryStep()
            CompletionStep.DRAW_DONE -> currentFlow.backOrSummary()
            CompletionStep.BOARDS_DONE -> currentFlow.backToPreviousOrDraw()
            CompletionStep.BOARD_DONE_AND_NEXT -> currentFlow.nextBoard()
            else -> error("This action: $action should not happen in online flow")
        }
    }
}
