/*
 * Rankable wrapper around a total price with score 5; isBetterThan needs an equal price,
 * isWorseThan accepts any TotalPriceItem.
 */
package app.comparison

import java.math.BigDecimal

class TotalPriceItem(
    val totalPrice: BigDecimal
) : Rankable {
    private val itemType: Int = 5

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is TotalPriceItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalPriceItem) return false

        // BigDecimal equality includes scale, so 10.0 and 10.00 count as different prices.
        if (totalPrice != other.totalPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // Scale-sensitive like equals, keeping hashing consistent with it.
        return totalPrice.hashCode()
    }

    override fun toString(): String {
        return "TotalPriceItem(totalPrice=$totalPrice)"
    }

}
