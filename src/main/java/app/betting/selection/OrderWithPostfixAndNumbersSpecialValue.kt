/*
 * Bold result value carrying an order and a number count with a chosen alignment. It matches
 * SportkaOrderWithPostfixAndNumbers field for field, but as a separate class it never equals one.
 */
package app.betting.selection

/**
 * The defaulted gravity sits before numberCount, so callers that skip gravity must pass
 * numberCount by name.
 */
class OrderWithPostfixAndNumbersSpecialValue(
    val order: Int,
    private val textGravity6: TextGravity = TextGravity.START,
    val numberCount: Int
) : BoldResultValue() {

    override val textGravity: TextGravity
        get() = textGravity6

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderWithPostfixAndNumbersSpecialValue) return false
        if (order != other.order) return false
        if (textGravity6 != other.textGravity6) return false
        if (numberCount != other.numberCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = order
        result = 31 * result + textGravity6.hashCode()
        result = 31 * result + numberCount
        return result
    }

    override fun toString(): String {
        return "OrderWithPostfixAndNumbersSpecial(order=$order, textGravity=$textGravity6, numberCount=$numberCount)"
    }
}
