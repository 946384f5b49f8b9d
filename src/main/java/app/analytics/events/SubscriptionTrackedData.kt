/*
 * Fields a subscription tracking event reports; only lottery and action are required, the rest
 * default to null.
 */
package app.analytics.events

import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class SubscriptionTrackedData(
    val lotteryTag: LotteryTag,
    val action: String,
    val price: BigDecimal? = null,
    val subscriptionEnd: TrackingMarker? = null,
    val selectedDraws: String? = null
)
