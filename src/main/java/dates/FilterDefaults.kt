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

    /** The lotteries that offer DrawName.ALL: those whose draws carry a name to choose. */
    fun lotteriesWithAllDrawsChoice(): Set<LotteryTag> = drawChoiceTags

    /** ALL stands for every draw name of the rule: the same lotteries as lotteriesWithAllDrawsChoice. */
    fun lotteriesExpandingAllDraws(): Set<LotteryTag> = lotteriesWithAllDrawsChoice()

    /** The lotteries with no draw to choose (their draw options carry no names). */
    fun lotteriesWithoutDrawChoice(): Set<LotteryTag> = singleChoiceTags()

    /**
     * The lotteries whose multiple-draw screen is a single choice (DrawSelectionFactory gives them
     * SingleChoiceDrawSelection).
     */
    fun multipleChoiceTags(): Set<LotteryTag> = singleChoiceTags()

    /**
     * The lotteries that may be bought as a subscription. Decision: the code lists none (the remote
     * config's standing-order flag gates the offer); every lottery that can stand on a ticket.
     */
    fun subscriptionTags(): Set<LotteryTag> = defaultFilters()

    /** The lotteries with a draw video (DrawVideoLinks has their video ids). */
    fun drawVideoTags(): Set<LotteryTag> =
        setOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT, LotteryTag.EUROMILIONY, LotteryTag.STASTNYCH_10)

    /** The lotteries bet on online: those BoardConverterFactory has a board converter for. */
    fun onlineBettingTags(): Set<LotteryTag> = setOf(
        LotteryTag.SPORTKA,
        LotteryTag.EUROJACKPOT,
        LotteryTag.EUROMILIONY,
        LotteryTag.KENO,
        LotteryTag.STASTNE_DATUM,
        LotteryTag.STASTNYCH_10,
        LotteryTag.LANNORIA,
        LotteryTag.KASICKA,
        LotteryTag.MINI_RENTA,
        LotteryTag.EXTRA_RENTA,
        LotteryTag.RYCHLA_6,
    )

    /** The lotteries with syndicates (the syndicate filter and signpost offer these two). */
    fun syndicateTags(): Set<LotteryTag> = setOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT)

    /** The lotteries with favourite-ticket betting (FavouritesKeyProvider has their keys). */
    fun favouriteTicketBettingTags(): Set<LotteryTag> =
        setOf(LotteryTag.LANNORIA, LotteryTag.KENO, LotteryTag.RYCHLA_6)

    /** The lotteries with a MelveDor quick bet (MelveDorViewModel keeps a state for these two). */
    fun melveDorTags(): Set<LotteryTag> = setOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT)

    /**
     * The lotteries whose bet starts at a draw given by its id rather than by its date (MyBrileRoMapper):
     * the fast lotteries, drawn many times a day.
     */
    fun dateTags(): Set<LotteryTag> = setOf(LotteryTag.LANNORIA, LotteryTag.KENO, LotteryTag.RYCHLA_6)

    /**
     * The lotteries whose older results go on to the web page of all results (OlderResultsViewModel's
     * more-results button). Decision: the code lists none; the fast lotteries, drawn many times a
     * day, for which a draw date does not pick one draw.
     */
    val allResultsLotteries: Set<LotteryTag> get() = dateTags()

    /**
     * The lotteries whose bets are paid ahead (DrawTypeViewModel: PREPAID_BET). Decision: the code lists none; the
     * fast lotteries, whose one day holds many draws (the set DrawOptionsAdapter's lotteryTags takes too).
     */
    val prepaidTags: Set<LotteryTag> get() = dateTags()

    /**
     * The lotteries whose results exist only on the web (no draw results in the app; the older
     * results screen never opens for them). Decision: the code lists none; the web and instant games.
     */
    val webOnlyLotteries: Set<LotteryTag> =
        setOf(LotteryTag.RYCHLE_KACKY, LotteryTag.VSECHNO_NEBO_NIC, LotteryTag.POWER_SPIN)

    /** The lotteries with a quick pick: those BetGeneratorFactory has a bet generator for. */
    fun quickPickLotteryTags(): Set<LotteryTag> = setOf(
        LotteryTag.SPORTKA,
        LotteryTag.EUROJACKPOT,
        LotteryTag.EUROMILIONY,
        LotteryTag.STASTNYCH_10,
        LotteryTag.STASTNE_DATUM,
        LotteryTag.EXTRA_RENTA,
        LotteryTag.MINI_RENTA,
        LotteryTag.KASICKA,
        LotteryTag.KENO,
        LotteryTag.RYCHLE_KACKY,
        LotteryTag.LANNORIA,
        LotteryTag.RYCHLA_6,
        LotteryTag.VSECHNO_NEBO_NIC,
        LotteryTag.POWER_SPIN,
    )

    /**
     * The lotteries whose board screen shows the board's price (BoardItemsMediator). Decision: the
     * code lists none; those whose board carries a stake to choose (a stake grid: StakeRule,
     * FiguresSumsRule, KingsGameBoardBuilder, R6Strategy; Kasička's combination stakes), so that the
     * price changes with the board.
     */
    fun priceLotteryTags(): Set<LotteryTag> = setOf(
        LotteryTag.KENO,
        LotteryTag.LANNORIA,
        LotteryTag.STASTNYCH_10,
        LotteryTag.RYCHLA_6,
        LotteryTag.KASICKA,
    )

    /**
     * The lotteries whose single draw option is always paid ahead (DrawOptionsAdapter: PREPAID_BET even
     * when the option's draws fall on one day). Decision: the code lists none; the fast lotteries, whose
     * one day holds many draws.
     */
    val lotteryTags: Set<LotteryTag> get() = dateTags()

    /**
     * The lotteries whose draw options take the highlight colours (TagColors). Decision: the code lists
     * none, and no lottery is set apart: every option takes the default colours.
     */
    fun highlightedTags(): Set<LotteryTag> = emptySet()

    /**
     * The lotteries whose placed bet the bet detail offers to bet again (EvtaVioDetailViewModel's
     * ticketGroupOne: the button that onTicketClicked answers). Decision: the code lists none; the
     * lotteries it can open: the online ones (the ticket flow's summary) and the three with their own
     * screen (POWER_SPIN, VSECHNO_NEBO_NIC, RYCHLE_KACKY).
     */
    fun groupOneLotteries(): Set<LotteryTag> =
        onlineBettingTags() + setOf(LotteryTag.POWER_SPIN, LotteryTag.VSECHNO_NEBO_NIC, LotteryTag.RYCHLE_KACKY)

    /**
     * The lotteries of the bet detail's second ticket group (EvtaVioDetailViewModel's unpaidBets).
     * Decision: the code lists none; the online lotteries, whose ticket the ticket flow takes.
     */
    fun groupTwoLotteries(): Set<LotteryTag> = onlineBettingTags()
}
