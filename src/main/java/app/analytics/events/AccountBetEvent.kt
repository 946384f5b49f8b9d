/*
 * Builds a touchpoint event for placing a bet, labelled "account-<tag>-bet", whose value is a
 * fixed code for three lotteries and null otherwise.
 */
package app.analytics.events

import analytics.events.TouchpointEvent
import cz.garrimex.loterie.lottery.LotteryTag

class AccountBetEvent(
    private val lotteryTag: LotteryTag
) : TouchpointEvent {
    override fun label(): String = "account-${lotteryTag.tag}-bet"
    override fun value(): String? = when (lotteryTag) {
        LotteryTag.LANNORIA -> "212"
        LotteryTag.KENO -> "211"
        LotteryTag.RYCHLA_6 -> "213"
        else -> null
    }
}
