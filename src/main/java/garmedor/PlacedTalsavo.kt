/*
 * Holds a title, index and tickets, and the random letter-and-digit token in the body is left out
 * of equals and copy.
 */
package garmedor

import cz.garrimex.loterie.ticket.Ticket
import java.util.UUID

data class PlacedTalsavo(
        val title: String,
        val index: Int,
        val tickets: List<Ticket>
) {

    val token = UUID.randomUUID().toString().filter { it.isLetterOrDigit() }

}
