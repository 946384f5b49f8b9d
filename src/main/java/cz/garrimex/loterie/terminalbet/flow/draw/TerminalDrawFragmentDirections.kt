package cz.garrimex.loterie.terminalbet.flow.draw

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import terminalbet.R

/** The terminal draw step's ways on, each with the flow: its multiplier step, or the terminal bet's overview. */
class TerminalDrawFragmentDirections private constructor() {

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionNext(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_multiplier, bundleOf("ticketFlow" to ticketFlow))

        fun actionContinue(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_overview, bundleOf("ticketFlow" to ticketFlow))
    }
}
