package app.betting.selection

/**
 * Only an order is carried. Equality and hash are that int, so SimpleOrder(2) equals any other
 * SimpleOrder(2).
 */
class SimpleOrder(val order: Int) : BoldResultValue() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is SimpleOrder) {
                return false
            }
            if (this.order != other.order) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return this.order
    }

    override fun toString(): String {
        return "SimpleOrder(order=" + this.order + ")"
    }
}
