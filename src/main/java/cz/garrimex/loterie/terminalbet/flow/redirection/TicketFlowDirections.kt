package cz.garrimex.loterie.terminalbet.flow.redirection

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import terminalbet.R

/** The terminal redirection's ways on: the flow's draw step, the edit of a terminal bet, the terminal code. */
class TicketFlowDirections private constructor() {

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun toNext(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_draw, bundleOf("ticketFlow" to ticketFlow))

        fun toEditTerminal(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_edit, bundleOf("ticketFlow" to ticketFlow))

        fun toTerminalCode(): NavDirections = Directions(R.id.action_terminal_to_code, Bundle())
    }
}
