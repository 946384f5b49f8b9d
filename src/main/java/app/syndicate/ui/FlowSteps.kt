/*
 * Extension helpers that return copies of a TicketFlow with a new step and leave every other field
 * unchanged.
 */
package app.syndicate.ui

import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

internal fun TicketFlow.showSummary() = this.copy(
    step = SummaryStep()
)

private fun TicketFlow.toSummary() = this.copy(
    step = SummaryStep()
)

internal fun TicketFlow.resetSummary() = this.toSummary()

internal fun TicketFlow.backToSummary() = this.copy(step = SummaryStep())

/**
 * Returns to the summary only when previousSummaryStep equals a new SummaryStep(). A null or
 * different value gives the first board, at index 0.
 */
internal fun TicketFlow.restorePreviousOrBoard() = this.copy(
    step = if (previousSummaryStep == SummaryStep()) SummaryStep() else BoardStep(index = 0)
)

internal fun TicketFlow.restorePreviousOrDraw() = this.copy(
    step = if (previousSummaryStep == SummaryStep()) SummaryStep() else DrawStep
)
