/*
 * Adapts a ticket adapter into a function, so each observed item list is submitted to it.
 */
package cz.garrimex.loterie.scan.scannedticket

import scannedtickets.ScannedTicketAdapter
import items.TicketItem

class ListUpdater(private val adapter: ScannedTicketAdapter) : (List<TicketItem>) -> Unit {
    override fun invoke(items: List<TicketItem>) {
        adapter.submitList(items)
    }
}
