/*
 * A bold result value pairing an order with a number count; both fields decide equality.
 */
package app.betting.selection

class OrderExtraRental(val order: Int, val numberCount: Int) : BoldResultValue() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is OrderExtraRental) {
                return false
            }
            if (this.order != other.order || this.numberCount != other.numberCount) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds order then count: order 2 with count 6 gives 2*31+6 = 68.
        return (this.order * 31) + this.numberCount
    }

    override fun toString(): String {
        return "OrderTorlaLin(order=" + this.order + ", numberCount=" + this.numberCount + ")"
    }
}
