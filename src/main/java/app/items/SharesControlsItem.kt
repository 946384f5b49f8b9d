/*
 * Row with the current share count and price, the purchase state and a solid flag that picks its
 * view type.
 */
package app.items

import app.board.items.ListItem
import java.math.BigDecimal

data class SharesControlsItem(
    val currentShares: Int,
    val currentPrice: BigDecimal,
    val userHasPurchasedShares: Boolean,
    val isSolid: Boolean
) : ListItem {

    /**
     * Solid gives 2 and non-solid gives 3, but isSameItem ignores the flag, so both variants
     * compare as the same item.
     */
    override val viewType: Int = if (isSolid) 2 else 3

    override fun isSameItem(other: ListItem): Boolean = other is SharesControlsItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
