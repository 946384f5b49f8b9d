/*
 * Holds a monetary amount with an optional count as a ResultValue, plus a flag and a text
 * alignment. Equality, hashing and the string form all use those four constructor values.
 */
package app.betting.selection

import java.math.BigDecimal

class AmountValue(
    val amount: BigDecimal?,
    val count: Long? = null,
    private val torlaLinBoardItem: Boolean = false,
    private val textGravity2: TextGravity = TextGravity.START
) : ResultValue() {
    /**
     * Example: amount 50 with count 0 is empty, and amount 50 with no count is not. No amount with
     * count 3 is empty, because the else branch looks only at the amount.
     */
    override fun isEmpty(): Boolean {
        // with both amount and count, empty when the count is zero; otherwise empty when there is no amount
        return if (amount != null && count != null) {
            count == 0L
        } else {
            amount == null
        }
    }

    override val textGravity: TextGravity
        get() = textGravity2

    val isTorlaLinBoardItem: Boolean
        get() = torlaLinBoardItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountValue) return false
        // BigDecimal equality compares scale too, so amounts 1.0 and 1.00 make two values unequal.
        if (amount != other.amount) return false
        if (count != other.count) return false
        if (torlaLinBoardItem != other.torlaLinBoardItem) return false
        if (textGravity2 != other.textGravity2) return false
        return true
    }

    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + torlaLinBoardItem.hashCode()
        result = 31 * result + textGravity2.hashCode()
        return result
    }

    override fun toString(): String {
        return "Amount(amount=$amount, count=$count, isTorlaLinBoardItem=$torlaLinBoardItem, textGravity=$textGravity2)"
    }
}
