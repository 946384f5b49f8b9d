/*
 * A bold result value of an order and two values; all three fields decide equality, so swapped
 * values make two instances unequal unless both values match.
 */
package app.betting.selection

class OrderWithTwoValues(val order: Int, val firstValue: Int, val secondValue: Int) : BoldResultValue() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is OrderWithTwoValues) {
                return false
            }
            if (this.order != other.order || this.firstValue != other.firstValue || this.secondValue != other.secondValue) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folded in field order: order 1 with values 2 and 3 gives (1*31+2)*31+3 = 1026.
        return (((this.order * 31) + this.firstValue) * 31) + this.secondValue
    }

    override fun toString(): String {
        return "OrderWithTwoValues(order=" + this.order + ", firstValue=" + this.firstValue + ", secondValue=" + this.secondValue + ")"
    }
}
