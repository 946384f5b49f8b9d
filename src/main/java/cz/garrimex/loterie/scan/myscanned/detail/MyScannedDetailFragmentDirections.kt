/*
 * Builds the navigation actions out of a scanned ticket's detail; each pairs an action id with a
 * bundle whose keys must match what the destination reads.
 */
package cz.garrimex.loterie.scan.myscanned.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.ui.WincheckUseCase
import resources.R

/** Where a scanned ticket's detail goes: the ticket's win check (argument keys as WincheckFragmentArgs reads them). */
object MyScannedDetailFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun toTicketDetail(ticket: Ticket, checkNextDestination: Int, useCase: WincheckUseCase): NavDirections =
        Directions(R.id.action_to_wincheck, bundleOf("ticket" to ticket, "checkNextDestination" to checkNextDestination, "useCase" to useCase))

    /**
     * The destination reads both values by name, so the order of ticketId and itemId does not
     * matter.
     */
    fun toScannedItem(itemId: Long, ticketId: Long): NavDirections =
        Directions(R.id.action_to_scanned_detail, bundleOf("ticketId" to ticketId, "itemId" to itemId))

    /**
     * Action-only: the scan graph's id serves as the action, with no arguments.
     */
    fun toOverview(): NavDirections = ActionOnlyNavDirections(R.id.scan_graph)
}
