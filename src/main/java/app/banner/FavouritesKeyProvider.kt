package app.banner

import analytics.events.TouchpointEvent
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The label is the lottery tag plus "-favourites"; only three lotteries have a value.
 */
class FavouritesKeyProvider(private val lotteryTag: LotteryTag) : TouchpointEvent {
    override fun label(): String = lotteryTag.tag + "-favourites"

    /**
     * Returns null for any lottery other than LANNORIA, KENO and RYCHLA_6.
     */
    override fun value(): String? {
        return when (lotteryTag) {
            LotteryTag.LANNORIA -> "102"
            LotteryTag.KENO -> "101"
            LotteryTag.RYCHLA_6 -> "103"
            else -> null
        }
    }
}
