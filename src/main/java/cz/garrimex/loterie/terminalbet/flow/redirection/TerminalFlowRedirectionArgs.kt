/*
 * Reads the redirection's two required Parcelable arguments, a ticket and a flow, from a Bundle.
 */
package cz.garrimex.loterie.terminalbet.flow.redirection

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

data class TerminalFlowRedirectionArgs(val ticket: Ticket, val ticketFlow: TicketFlow) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TerminalFlowRedirectionArgs {
            // The class loader is set before reading so `Ticket` and `TicketFlow` can be
            // unparcelled from the bundle.
            bundle.classLoader = TerminalFlowRedirectionArgs::class.java.classLoader
            // The ticket is checked first; a missing or null value under either key throws
            // IllegalArgumentException.
            val ticket = bundle.getParcelable<Ticket>("ticket")
                ?: throw IllegalArgumentException("Required argument \"ticket\" is missing or null")
            val ticketFlow = bundle.getParcelable<TicketFlow>("ticketFlow")
                ?: throw IllegalArgumentException("Required argument \"ticketFlow\" is missing or null")
            return TerminalFlowRedirectionArgs(ticket, ticketFlow)
        }
    }
}
