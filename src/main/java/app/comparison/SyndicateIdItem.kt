/*
 * Rankable wrapper around a syndicate id with score 2; equality requires both id and isGenerated
 * to match.
 */
package app.comparison

class SyndicateIdItem(
    val id: String,
    val isGenerated: Boolean
) : Rankable {
    private val itemType: Int = 2

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is SyndicateIdItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyndicateIdItem) return false

        if (id != other.id) return false
        // Same id with a different isGenerated makes the items unequal, so isBetterThan is false
        // while isWorseThan still holds.
        if (isGenerated != other.isGenerated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Mixes both fields with the 31 multiplier, consistent with equals.
        result = 31 * result + isGenerated.hashCode()
        return result
    }

    override fun toString(): String {
        return "SyndicateIdItem(id=$id, isGenerated=$isGenerated)"
    }
}
