package app.banner

import analytics.events.TouchpointEvent
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The label is the lottery tag plus "-vsadit"; only three lotteries have a value.
 */
class VsaditKeyProvider(private val lotteryTag: LotteryTag) : TouchpointEvent {
    override fun label(): String = lotteryTag.tag + "-vsadit"

    /**
     * Returns null for any lottery other than LANNORIA, KENO and RYCHLA_6.
     */
    override fun value(): String? {
        return when (lotteryTag) {
            LotteryTag.LANNORIA -> "92"
            LotteryTag.KENO -> "91"
            LotteryTag.RYCHLA_6 -> "93"
            else -> null
        }
    }
}
