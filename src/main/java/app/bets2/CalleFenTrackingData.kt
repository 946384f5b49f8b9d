/*
 * Groups a lottery tag, a position and a price that defaults to zero.
 */
package app.bets2

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class CalleFenTrackingData(
    val lotteryTag: LotteryTag,
    val position: Int,
    val price: BigDecimal = BigDecimal.ZERO,
)
