/*
 * Criteria badge that holds a winning amount and ranks 2 like other criteria badges.
 */
package bet.badge

import java.math.BigDecimal

data class BetBadgeRegularWinning(
    private val amount: BigDecimal,
) : BetBadgeCriteria {

    fun getAmount(): BigDecimal {
        return amount
    }
}
