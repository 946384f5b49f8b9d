/*
 * Terminal draw-selection screen built on TerminalDrawBaseFragment. It supplies a step handler for
 * the current ticket flow and decides where navigation goes next. When a draw is chosen and the
 * flow has a previousSummaryStep, it pops back to that screen. Otherwise the flow moves forward
 * through actionContinue.
 */
package cz.garrimex.loterie.terminalbet.flow.draw

import androidx.navigation.fragment.findNavController

import cz.garrimex.loterie.ticketui.flow.TicketFlow

import app.purchase.DrawTypePagerAdapter as DrawStepHandler
import app.hilt.OnlineDrawTabFactory as TerminalDrawStepHandler
import app.hilt.OnlineDrawStateViewModel as TerminalDrawViewModel

import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafe

internal class TerminalDrawFragment :
    TerminalDrawBaseFragment<TerminalDrawViewModel>(
        viewModelClass = TerminalDrawViewModel::class,
    ) {

    /**
     * Each call builds a new TerminalDrawStepHandler bound to this fragment and the given flow.
     */
    override fun createDrawStepHandler(ticketFlow: TicketFlow): DrawStepHandler {
        return TerminalDrawStepHandler(this, ticketFlow)
    }

    /**
     * The flow is passed unchanged as the argument of actionNext, a different route from the
     * actionContinue used after a draw is chosen.
     */
    override fun navigateNext(it: TicketFlow) {
        val directions = TerminalDrawFragmentDirections.actionNext(it)
        findNavController().apply {
            navigateSafe(directions)
        }
    }

    override fun onDrawSelected(ticketFlow: TicketFlow) {
        // Opened from the summary: return to it instead of continuing the flow
        if (ticketFlow.previousSummaryStep != null) {
            findNavController().navigateBack()
        } else {
            val directions = TerminalDrawFragmentDirections.actionContinue(ticketFlow)
            findNavController().apply {
                navigateSafe(directions)
            }
        }
    }
}
