/*
 * Holds one loaded subscription: its id, price, list rows and ticket, which can be null.
 */
package app.subscriptions

import app.board.items.ListItem
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal

data class SubscriptionDetail(
    val id: String,
    val price: BigDecimal,
    val items: List<ListItem>,
    val ticket: Ticket?
)
