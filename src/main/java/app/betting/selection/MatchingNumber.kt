/*
 * A result value wrapping one matching number; two instances are equal when their values match,
 * and the hash is that value.
 */
package app.betting.selection

class MatchingNumber(val value: Int) : ResultValue() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is MatchingNumber) {
                return false
            }
            if (this.value != other.value) {
                return false
            }
        }
        return true
    }

    /**
     * Value 5 hashes to 5.
     */
    override fun hashCode(): Int {
        return this.value
    }

    override fun toString(): String {
        return "MatchingNumber(value=" + this.value + ")"
    }
}
