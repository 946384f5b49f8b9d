package app.bets2

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * A repeated bet's tracking data: its lottery, its row in the list and the confirmed price.
 */
data class CalleFenResult(
    val lotteryTag: LotteryTag,
    val position: Int,
    val price: BigDecimal = BigDecimal.ZERO,
)
