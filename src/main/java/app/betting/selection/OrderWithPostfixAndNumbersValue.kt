/*
 * Bold result value holding an order, a number count and an alignment. Equals, hashCode and
 * toString all use these three fields.
 */
package app.betting.selection

class SportkaOrderWithPostfixAndNumbers(
    val order: Int,
    private val textGravity5: TextGravity = TextGravity.START,
    val numberCount: Int
) : BoldResultValue() {

    override val textGravity: TextGravity
        get() = textGravity5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportkaOrderWithPostfixAndNumbers) return false
        if (order != other.order) return false
        if (textGravity5 != other.textGravity5) return false
        if (numberCount != other.numberCount) return false
        return true
    }

    /**
     * Starts from the raw order, then folds in the gravity hash and numberCount with factor 31.
     * For example, order 2 and numberCount 3 give (62 + gravity hash) * 31 + 3.
     */
    override fun hashCode(): Int {
        var result = order
        result = 31 * result + textGravity5.hashCode()
        result = 31 * result + numberCount
        return result
    }

    override fun toString(): String {
        return "OrderWithPostfixAndNumbers(order=$order, textGravity=$textGravity5, numberCount=$numberCount)"
    }
}
