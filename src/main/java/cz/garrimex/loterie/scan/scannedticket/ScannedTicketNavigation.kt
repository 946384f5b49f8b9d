package cz.garrimex.loterie.scan.scannedticket

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import resources.R

/** Where the scanned ticket's sheet leads: the ticket's win check, or the scan's hint. */
object ScannedTicketNavigation {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun toTicketWithUseCase(ticket: Ticket, checkNextDestination: Int, useCase: WincheckUseCase): NavDirections =
        Directions(
            R.id.action_to_wincheck,
            bundleOf("ticket" to ticket, "checkNextDestination" to checkNextDestination, "useCase" to useCase),
        )

    /** The scan's hint (ScanHintDialogFragment): the code read belongs to no ticket. */
    fun toScanHint(): NavDirections = Directions(R.id.action_to_scan_hint, Bundle())
}
