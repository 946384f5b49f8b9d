/*
 * Holds one lottery's feature flags, keyed by its tag: which betting modes are enabled and which
 * further options exist.
 */
package app.lottery.metadata

import cz.garrimex.loterie.lottery.LotteryTag

data class LocalLotteryMetadata (
    val lotteryTag: LotteryTag,
    val onlineBettingEnabled: Boolean,
    val systemBettingEnabled: Boolean,
    val hasCylalix: Boolean,
    val favouriteTicketBettingEnabled: Boolean,
    val hasMelveDorAvailable: Boolean
)
