/*
 * Extension functions that move a ticket flow to a given board or to the draw step, and record the
 * favourite-detail summary as the step to go back to.
 */
package app.di.lottery

import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * boardIndex is passed through unchecked, and copy leaves every other TicketFlow field as it was.
 */
fun TicketFlow.withBoardStep(boardIndex: Int) = copy(
    step = BoardStep(index = boardIndex),
    previousSummaryStep = SummaryStep(
        summaryType = SummaryType.FAVOURITE_DETAIL
    )
)

fun TicketFlow.withDrawStep() = copy(
    step = DrawStep,
    previousSummaryStep = SummaryStep(
        summaryType = SummaryType.FAVOURITE_DETAIL
    )
)
