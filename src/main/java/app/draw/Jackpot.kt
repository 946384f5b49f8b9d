package app.draw

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

/**
 * Jackpot of a lottery with its optional annuity.
 */
data class Jackpot(
    val lotteryTag: LotteryTag?,
    val value: BigDecimal?,
    val annuity: BigDecimal?,
    val annuityLength: Int?
)
