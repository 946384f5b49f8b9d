package dates

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Groups of lotteries that screens and settings offer.
 */
object FilterDefaults {
    /** The lotteries that have push notification settings, in the order the settings list them. */
    fun supportedLotteryTags(): List<LotteryTag> = listOf(
        LotteryTag.SPORTKA,
        LotteryTag.EUROJACKPOT,
        LotteryTag.EUROMILIONY,
        LotteryTag.STASTNYCH_10,
        LotteryTag.EXTRA_RENTA,
        LotteryTag.MINI_RENTA,
        LotteryTag.KASICKA,
        LotteryTag.STASTNE_DATUM,
    )
}
