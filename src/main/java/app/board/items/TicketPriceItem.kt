/*
 * A row of view type 3 holding a ticket price; all such rows match as one item, and content
 * compares the price including its scale.
 */
package app.board.items

import java.math.BigDecimal

data class TicketPriceItem(val price: BigDecimal) : ListItem {

    override val viewType = 3

    override fun isSameItem(other: ListItem): Boolean {
        return other is TicketPriceItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
