/*
 * Pairs a division number and name with an optional fixed price.
 */
package lottery.rules

import java.math.BigDecimal

data class Division(
    val number: Int,
    val name: DivisionName,
    val fixedPrice: BigDecimal?
)
