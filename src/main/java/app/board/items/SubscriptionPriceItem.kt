/*
 * A row of view type 26 holding a price; any two such rows match, and content uses BigDecimal
 * equals, so 1.0 and 1.00 count as different.
 */
package app.board.items

import java.math.BigDecimal

data class SubscriptionPriceItem(
    val price: BigDecimal,
) : ListItem {

    override val viewType: Int = 26

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionPriceItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
