package cz.garrimex.loterie.manualcontrol.flow.overview

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase

/** Where the overview leads: a step of the flow, the ticket's win check, or out of the manual entry. */
object TicketFlowDirections {
    private data class Directions(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

    /** The win check (arguments as WincheckFragmentArgs reads them); its "check next" returns to footerType. */
    fun actionToWincheck(ticket: Ticket, footerType: Int, useCase: WincheckUseCase): NavDirections =
        Directions(R.id.action_to_wincheck, bundleOf("ticket" to ticket, "checkNextDestination" to footerType, "useCase" to useCase))

    fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.action_manual_finish)

    fun actionToSupportedFirstDraw(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_draw_date, ticketFlow)

    fun actionToFirstDraw(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_draw_id, ticketFlow)

    fun actionToDraw(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_draw, ticketFlow)

    fun actionToBoard(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_board, ticketFlow)

    fun actionToAddon(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_addon, ticketFlow)

    fun actionToMultiplier(ticketFlow: TicketFlow) = ManualFlowDirections.action(R.id.action_manual_to_multiplier, ticketFlow)
}

/** The overview's argument: the ticket flow (the same "ticketFlow" argument as the draw step's). */
typealias OverviewArgs = app.hilt.OnlineDrawFragmentArgs
