package dates

import app.lottery.LotteryGroups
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

    /**
     * The lotteries whose draws carry a name to choose (weekdays, or noon and evening); the draws
     * of every other lottery fall to DrawName.ALL (drawutil.getDrawName).
     */
    private val drawChoiceTags = setOf(
        LotteryTag.SPORTKA,
        LotteryTag.EUROJACKPOT,
        LotteryTag.EXTRA_RENTA,
        LotteryTag.KASICKA,
        LotteryTag.STASTNYCH_10,
    )

    /** The lotteries whose wager sends its chosen draws (the draw pattern). */
    fun drawPatternTags(): Set<LotteryTag> = drawChoiceTags

    /** The lotteries with no draw to choose, so their draw options are always a single choice. */
    fun singleChoiceTags(): Set<LotteryTag> = LotteryTag.entries.toSet() - drawChoiceTags

    /**
     * The lotteries the my-tickets lists (bets, favourites, syndicates, subscriptions) filter by
     * when the user chose none. Decision: the code never lists them; every lottery that can stand on
     * a ticket (all but the add-ons and UNKNOWN, LotteryGroups.noDrawTags).
     */
    fun defaultFilters(): Set<LotteryTag> = LotteryTag.entries.toSet() - LotteryGroups.noDrawTags

    /**
     * The lotteries whose bet starts at a draw given by its id rather than by its date (MyBrileRoMapper):
     * the fast lotteries, drawn many times a day.
     */
    fun dateTags(): Set<LotteryTag> = setOf(LotteryTag.LANNORIA, LotteryTag.KENO, LotteryTag.RYCHLA_6)
}
