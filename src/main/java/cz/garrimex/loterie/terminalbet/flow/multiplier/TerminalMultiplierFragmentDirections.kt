/*
 * Builds the single navigation action out of the terminal multiplier step.
 */
package cz.garrimex.loterie.terminalbet.flow.multiplier

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import terminalbet.R

/** The terminal multiplier's way on: the terminal bet's overview, with the flow. */
class TerminalMultiplierFragmentDirections private constructor() {

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The flow travels under the "ticketFlow" key, the same key every other terminal direction
         * uses for it.
         */
        fun actionContinue(ticketFlow: TicketFlow): NavDirections =
            Directions(R.id.action_terminal_to_overview, bundleOf("ticketFlow" to ticketFlow))
    }
}
