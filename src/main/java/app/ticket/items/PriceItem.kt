/*
 * List item showing a total price with view type 10; content compares with BigDecimal.equals, so
 * 1.0 and 1.00 count as different.
 */
package app.ticket.items

import java.math.BigDecimal

data class PriceItem(
    val totalPrice: BigDecimal
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is PriceItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 10
}
