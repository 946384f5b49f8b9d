/*
 * Describes one placed bet; every field has a default, so BetResultUiState can create one with no
 * arguments.
 */
package app.betresult

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

data class PlacedBetInfo(
    val betId: String = "",
    val lotteryTag: LotteryTag? = null,
    val betAmount: BigDecimal = BigDecimal.ZERO,
    val isSubscription: Boolean = false
)
