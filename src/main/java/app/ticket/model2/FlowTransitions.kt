/*
 * Step transitions for TicketFlow: entering a board, draw or multiplier step records SummaryStep
 * as previousSummaryStep, and the back functions use that record to decide where to return.
 */
package app.ticket.model2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

internal fun TicketFlow.toSummaryStep() = copy(
    step = SummaryStep(),
)

internal fun TicketFlow.toBoard(index: Int) = copy(
    step = BoardStep(index),
    previousSummaryStep = SummaryStep(),
)

internal fun TicketFlow.toDraw() = copy(
    step = DrawStep,
    previousSummaryStep = SummaryStep(),
)

internal fun TicketFlow.toMultiplier() = copy(
    step = MultiplierStep,
    previousSummaryStep = SummaryStep(),
)

/**
 * Advances within the boards, so BoardStep(2) becomes BoardStep(3). From any other step it starts
 * at BoardStep(0).
 */
internal fun TicketFlow.nextBoard() = copy(
    step = if (step is BoardStep) {
        step.copy(index = step.index + 1)
    } else {
        BoardStep(0)
    }
)

internal fun TicketFlow.backToPreviousOrDraw() = if (
    step is BoardStep && previousSummaryStep != null
) {
    copy(step = previousSummaryStep!!)
} else {
    copy(step = DrawStep)
}

/**
 * Prefers the recorded previousSummaryStep. Without one, KASICKA returns to MultiplierStep and
 * every other lottery returns to SummaryStep().
 */
internal fun TicketFlow.backOrSummary(): TicketFlow = if (previousSummaryStep != null) {
    copy(step = previousSummaryStep!!)
} else if (lotteryTag == LotteryTag.KASICKA) {
    copy(step = MultiplierStep)
} else {
    copy(step = SummaryStep())
}
