/*
 * Holds a list of sums. Equality compares the lists element by element in order, so [3, 5] and [5,
 * 3] differ.
 */
package app.betting.selection

class LannoriaSums(val sums: List<Int>) : ResultValue() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LannoriaSums) return false

        if (sums != other.sums) return false

        return true
    }

    override fun hashCode(): Int {
        return sums.hashCode()
    }

    override fun toString(): String {
        return "LannoriaSums(sums=$sums)"
    }
}
