/*
 * A bold result value pairing an order with one value; equal only when both fields match.
 */
package app.betting.selection

class OrderWithValue(val order: Int, val value: Int) : BoldResultValue() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is OrderWithValue) {
                return false
            }
            if (this.order != other.order || this.value != other.value) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Order 3 with value 4 hashes to 3*31+4 = 97; large fields wrap on Int overflow.
        return (this.order * 31) + this.value
    }

    override fun toString(): String {
        return "OrderWithValue(order=" + this.order + ", value=" + this.value + ")"
    }
}
