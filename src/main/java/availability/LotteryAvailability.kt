package availability

import cz.garrimex.loterie.lottery.LotteryTag
import lottery.SpecialLotteries

/** The lotteries whose ticket entered by hand finds its first draw in the draw calendar. */
object LotteryAvailability {
    fun supported(): List<LotteryTag> =
        LotteryTag.entries.filter { it != LotteryTag.UNKNOWN && it !in SpecialLotteries.tags }
}
