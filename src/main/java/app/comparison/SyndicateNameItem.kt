/*
 * Rankable wrapper around a syndicate name with score 3; equals, hashCode and isBetterThan depend
 * only on the exact name string, while isWorseThan accepts any SyndicateNameItem.
 */
package app.comparison

class SyndicateNameItem(
    val name: String
) : Rankable {
    private val itemType = 3

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean = other == this

    override fun isWorseThan(other: Rankable): Boolean = other is SyndicateNameItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyndicateNameItem) return false

        // Case-sensitive string comparison: "Abc" and "abc" are different items.
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "SyndicateNameItem(name=$name)"
    }

}
