/*
 * Pairs a list of ticket detail items with one BigDecimal price.
 */
package app.ticket

import java.math.BigDecimal

data class TicketDetailItemsWithPrice(
    val items: List<TicketDetailItem>,
    val price: BigDecimal
)
