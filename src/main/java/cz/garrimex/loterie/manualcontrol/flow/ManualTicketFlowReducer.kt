package cz.garrimex.loterie.manualcontrol.flow

import app.lottery.util2.getRelatedTag
import app.ticket.model2.CompletionStep
import app.ticket.model2.TicketFlowTransition
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.AddonStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * The steps of a ticket entered by hand for its win check: its first draw, its draws, its boards, the add-on game
 * of a lottery that has one, the multiplier of the one that has it, then the overview. A step opened from the
 * overview (previousSummaryStep) returns there.
 */
class ManualTicketFlowReducer : TicketFlowTransition {
    override fun transition(ticketFlow: TicketFlow, completionStep: CompletionStep): TicketFlow {
        val previous = ticketFlow.previousSummaryStep
        if (previous != null && completionStep != CompletionStep.BOARD_DONE_AND_NEXT) {
            return ticketFlow.copy(step = previous)
        }
        return when (completionStep) {
            CompletionStep.FIRST_DRAW_DONE -> ticketFlow.copy(step = DrawStep)
            CompletionStep.DRAW_DONE -> ticketFlow.copy(step = BoardStep(0))
            CompletionStep.BOARD_DONE_AND_NEXT -> ticketFlow.copy(
                step = BoardStep(((ticketFlow.step as? BoardStep)?.index ?: -1) + 1)
            )
            CompletionStep.BOARDS_DONE -> if (ticketFlow.lotteryTag.getRelatedTag() != null) {
                ticketFlow.copy(step = AddonStep)
            } else {
                ticketFlow.afterAddon()
            }
            CompletionStep.ADDON_DONE -> ticketFlow.afterAddon()
            CompletionStep.MULTIPLIER_DONE -> ticketFlow.copy(step = SummaryStep())
        }
    }

    /** Only the piggy bank's ticket carries a multiplier. */
    private fun TicketFlow.afterAddon() =
        copy(step = if (lotteryTag == LotteryTag.KASICKA) MultiplierStep else SummaryStep())
}
