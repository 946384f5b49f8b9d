/*
 * Bottom-sheet multiplier step for terminal bets. After a multiplier is confirmed, it pops back to
 * the summary that opened it when previousSummaryStep is set. Otherwise it continues the flow
 * through actionContinue.
 */
package cz.garrimex.loterie.terminalbet.flow.multiplier

import androidx.navigation.fragment.findNavController

import cz.garrimex.loterie.ticketui.flow.TicketFlow

import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafe
import ticket.multiplier.MultiplierViewModel as TerminalMultiplierViewModel

internal class TerminalMultiplierFragment :
    BaseBottomSheetFragment<TerminalMultiplierViewModel>(viewModelClass = TerminalMultiplierViewModel::class) {

    override fun onMultiplierConfirmed(ticketFlow: TicketFlow) {
        // Opened from the summary: return to it instead of continuing the flow
        if (ticketFlow.previousSummaryStep != null) {
            findNavController().navigateBack()
        } else {
            val directions = TerminalMultiplierFragmentDirections.actionContinue(ticketFlow)
            // The confirmed flow becomes the argument of the next destination.
            findNavController().navigateSafe(directions)
        }
    }
}
