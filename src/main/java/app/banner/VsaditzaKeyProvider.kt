package app.banner

import analytics.events.TouchpointEvent
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The label is the lottery tag plus "-vsaditza"; only three lotteries have a value.
 */
class VsaditzaKeyProvider(private val lotteryTag: LotteryTag) : TouchpointEvent {
    override fun label(): String = lotteryTag.tag + "-vsaditza"

    /**
     * Returns null for any lottery other than LANNORIA, KENO and RYCHLA_6.
     */
    override fun value(): String? {
        return when (lotteryTag) {
            LotteryTag.LANNORIA -> "112"
            LotteryTag.KENO -> "111"
            LotteryTag.RYCHLA_6 -> "113"
            else -> null
        }
    }
}
