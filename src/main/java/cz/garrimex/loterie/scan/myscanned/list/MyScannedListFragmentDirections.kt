/*
 * Builds the navigation actions from the scanned tickets' list, each with the argument keys its
 * destination reads.
 */
package cz.garrimex.loterie.scan.myscanned.list

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import resources.R

/** Where the scanned tickets' list goes: a scanned ticket's detail, the lottery filter. */
object MyScannedListFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * Only ticketId is passed; the detail's view model reads it from saved state, with 0 when
     * absent.
     */
    fun toTicketDetailById(ticketId: Long): NavDirections = Directions(R.id.action_to_scanned_detail, bundleOf("ticketId" to ticketId))

    fun toFilter(payload: FilterTicketsPayload): NavDirections = Directions(R.id.action_to_scanned_filter, bundleOf("payload" to payload))
}
