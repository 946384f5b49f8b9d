package lottery.rules

import java.math.BigDecimal

/**
 * A prize division of a rule: its number, its parsed name and its fixed prize, if it has one.
 */
data class DivisionBet(
    val number: Int,
    val name: DivisionName,
    val fixedPrice: BigDecimal?,
)
