/*
 * Builds a touchpoint event for a repeated bet, labelled "account-<tag>-repeat", whose value is a
 * fixed code for three lotteries and null otherwise.
 */
package app.analytics.events

import analytics.events.TouchpointEvent
import cz.garrimex.loterie.lottery.LotteryTag

class AccountRepeatEvent(
    private val lotteryTag: LotteryTag
) : TouchpointEvent {
    override fun label(): String = "account-${lotteryTag.tag}-repeat"
    override fun value(): String? = when (lotteryTag) {
        LotteryTag.LANNORIA -> "222"
        LotteryTag.KENO -> "221"
        LotteryTag.RYCHLA_6 -> "223"
        else -> null
    }
}
