/*
 * Rankable wrapper around the price of a user's shares, score 7; isBetterThan needs an equal
 * price, isWorseThan accepts any UsersSharesPriceItem.
 */
package app.comparison

import java.math.BigDecimal

class UsersSharesPriceItem(
    val sharesPrice: BigDecimal
) : Rankable {
    private val itemType: Int = 7

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is UsersSharesPriceItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersSharesPriceItem) return false

        // BigDecimal equals checks scale too: 5.5 and 5.50 are unequal, and hashCode follows the
        // same rule.
        if (sharesPrice != other.sharesPrice) return false

        return true
    }

    override fun hashCode(): Int {
        return sharesPrice.hashCode()
    }

    override fun toString(): String {
        return "UsersSharesPriceItem(sharesPrice=$sharesPrice)"
    }
}
