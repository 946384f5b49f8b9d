/*
 * Rankable holding a user's share count and percentage, score 6; equality needs both numbers
 * equal, and isWorseThan accepts any UsersSharesItem.
 */
package app.comparison

class UsersSharesItem(
    val numberOfShares: Int,
    val sharesPercentage: Int
) : Rankable {
    private val itemType: Int = 6

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is UsersSharesItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsersSharesItem) return false

        // Items with the same count but a different percentage are unequal, so isBetterThan fails
        // for them.
        if (numberOfShares != other.numberOfShares) return false
        if (sharesPercentage != other.sharesPercentage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = numberOfShares
        // Example: 2 shares at 50 percent give 2 * 31 + 50 = 112.
        result = 31 * result + sharesPercentage
        return result
    }

    override fun toString(): String {
        return "UsersSharesItem(numberOfShares=$numberOfShares, sharesPercentage=$sharesPercentage)"
    }

}
