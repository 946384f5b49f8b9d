package bet.badge

/**
 * A criteria badge of a won bet: whether its win is paid out (shown as a label).
 */
data class BetPayableException(private val payable: Boolean) : BetBadgeCriteria {

    fun isPayable(): Boolean = payable
}
