/*
 * Works as a redirection step in the terminal bet flow: it supplies the ticket and flow from its
 * navigation arguments to its base class and handles the step callbacks. Board and multiplier
 * steps throw, because they are not valid here. Summary steps lead either to terminal editing or
 * to the terminal code screen. Every navigation pops this fragment inclusively, so it never
 * remains on the back stack.
 */
package cz.garrimex.loterie.terminalbet.flow.redirection

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections as navigateWithOptions
import app.fenrotra.FenroTraRedirectionViewModel as TerminalFlowRedirectionViewModel
import terminalbet.R

@AndroidEntryPoint
class TerminalFlowRedirectionFragment : BaseRedirectionFragment<TerminalFlowRedirectionViewModel>(
    TerminalFlowRedirectionViewModel::class
) {

    private val args: TerminalFlowRedirectionArgs by navArgs()

    override val ticket: Ticket
        get() = args.ticket

    override val ticketFlow: TicketFlow
        get() = args.ticketFlow

    /**
     * Shared by all three navigations, so leaving this screen always removes it from the back
     * stack.
     */
    private val redirectionNavOptions = navOptions {
        popUpTo(R.id.terminalFlowRedirectionFragment) {
            inclusive = true
        }
    }

    override fun onBoardStep(ticketFlow: TicketFlow) {
        // error() throws IllegalStateException, which crashes the flow if a board step ever
        // reaches this fragment.
        error("This should not happen in terminal flow")
    }

    override fun onMultiplierStep(ticketFlow: TicketFlow) {
        error("This should not happen in terminal flow")
    }

    override fun onSummaryStep(ticketFlow: TicketFlow) {
        // The cast throws ClassCastException if the step is not a SummaryStep, and any summary
        // type other than the two handled here throws IllegalStateException.
        when ((ticketFlow.step as SummaryStep).summaryType) {
            SummaryType.EDIT_TERMINAL -> navigateToEditTerminal(ticketFlow)
            SummaryType.TERMINAL_CODE -> navigateToTerminalCode()
            else -> error("Unsupported ticket flow: $ticketFlow")
        }
    }

    override fun navigateToNext(ticketFlow: TicketFlow) {
        val directions = TicketFlowDirections.toNext(ticketFlow)
        findNavController().navigateWithOptions(directions, redirectionNavOptions)
    }

    private fun navigateToEditTerminal(editFlow: TicketFlow) {
        val directions = TicketFlowDirections.toEditTerminal(editFlow)
        findNavController().navigateWithOptions(directions, redirectionNavOptions)
    }

    private fun navigateToTerminalCode() {
        val directions = TicketFlowDirections.toTerminalCode()
        findNavController().navigateWithOptions(directions, redirectionNavOptions)
    }
}
