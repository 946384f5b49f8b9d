/*
 * Holds a draw's primary and secondary numbers. The jackpot counts as empty when its estimate is
 * null or equals BigDecimal.ZERO.
 */
package lottery.draw

import java.math.BigDecimal

data class EurojackpotDraw(
    val primaryNumbers: List<Int>,
    val secondaryNumbers: List<Int>,
    val estimatedJackpotOut: BigDecimal?
) : Draw {
    val isJackpotEmpty: Boolean get() = estimatedJackpotOut == null || estimatedJackpotOut == BigDecimal.ZERO
}
