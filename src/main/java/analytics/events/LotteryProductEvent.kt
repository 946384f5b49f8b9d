/*
 * Reports a lottery product action on the "products" screen. The action is always "show", the
 * label is the tag's slug, and the given action name travels as extra "1".
 */
package analytics.events

import app.lottery.util.slugOf
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryProductEvent (
    private val lotteryTag: LotteryTag,
    private val actionName: String
) : AnalyticsEvent{
    override fun extras(): Map<String, String> {
        return mapOf("1" to actionName)
    }
    override fun action(): String {
        return "show"
    }

    override fun label(): String {
        return lotteryTag.slugOf()
    }

    override fun screen(): String = "products"
}
