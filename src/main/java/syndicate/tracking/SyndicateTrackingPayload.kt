/*
 * Turns SyndicateTrackingData into an analytics event: action and screen come from its tracking
 * intent, the label joins the vertical code and a slugged lottery tag, and the extras are derived
 * once at construction.
 */
package syndicate.tracking

import analytics.event.VerticalCode
import analytics.events.AnalyticsEvent
import app.lottery.util.slugOf
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateSizeApiAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateTypeAdapter
import lottery.syndicate.convert.toSizeCategory
import syndicate.tracking2.SyndicateTrackingData

internal class SyndicateTrackingPayload(private val trackingData: SyndicateTrackingData) :
    AnalyticsEvent {

    private val statusJson =
        SyndicateTypeAdapter.typeToJson(trackingData.ticketType)
    private val sizeJson =
        SyndicateSizeApiAdapter.statusToJson(trackingData.size.toSizeCategory())
    /**
     * For example, 3 user shares of 10 total shares gives "3/10".
     */
    private val shareText = "${trackingData.userShares}/${trackingData.size.totalShares}"

    override fun extras(): Map<String, String> {
        // A null JSON value is sent as an empty string, so each key keeps a value.
        return mapOf(
            "2" to (statusJson ?: ""),
            "3" to (sizeJson ?: ""),
            "4" to shareText,
            "6" to "cylalix"
        )
    }

    override fun action(): String {
        return trackingData.trackingIntent.action
    }

    override fun screen(): String {
        return trackingData.trackingIntent.category
    }

    override fun label(): String {
        return VerticalCode.LOTERIE.value + "." + trackingData.size.lotteryTag.slugOf()
    }

}
