package lottery

import cz.garrimex.loterie.lottery.LotteryTag

/** The fast lotteries, drawn every few minutes: a ticket entered by hand names its first draw by the draw's number. */
object SpecialLotteries {
    val tags: Set<LotteryTag> = setOf(LotteryTag.RYCHLE_KACKY, LotteryTag.RYCHLA_6, LotteryTag.POWER_SPIN)
}
