/*
 * Bold result value for an order alone with an alignment, START by default. Two instances are
 * equal when both order and alignment match.
 */
package app.betting.selection

class SportkaOrderWithPostfix(
    val order: Int,
    private val textGravity4: TextGravity = TextGravity.START
) : BoldResultValue() {

    override val textGravity: TextGravity
        get() = textGravity4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportkaOrderWithPostfix) return false
        if (order != other.order) return false
        if (textGravity4 != other.textGravity4) return false
        return true
    }

    override fun hashCode(): Int {
        // Order 4 gives 31 * 4 + gravity hash, that is 124 plus that hash.
        var result = order
        result = 31 * result + textGravity4.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderWithPostfix(order=$order, textGravity=$textGravity4)"
    }
}
