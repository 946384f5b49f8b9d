/*
 * Holds the closed and locked flags and the lottery tag that the detail screen state is built
 * from.
 */
package app.subscriptions

import cz.garrimex.loterie.lottery.LotteryTag

data class SubscriptionDetailScreenView(
    val isClosed: Boolean,
    val lotteryTag: LotteryTag,
    val isLocked: Boolean
)
