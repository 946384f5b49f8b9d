package cz.garrimex.loterie.scan.scanning

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import resources.R

/** Where the scan screens go: the scanned ticket, and its win check (argument keys as WincheckFragmentArgs reads them). */
object TicketScanningNavigation {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun toTicket(ticket: Ticket): NavDirections = Directions(R.id.action_to_scanned_ticket, bundleOf("ticket" to ticket))

    fun toTicketWithUseCase(checkNextDestination: Int, ticket: Ticket, useCase: WincheckUseCase): NavDirections =
        Directions(
            R.id.action_to_wincheck,
            bundleOf("ticket" to ticket, "checkNextDestination" to checkNextDestination, "useCase" to useCase),
        )
}
