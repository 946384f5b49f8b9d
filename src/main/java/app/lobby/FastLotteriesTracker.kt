/*
 * Turns fast-lottery lobby actions (banner views and clicks, bonus close, video play, lobby
 * selection, detail clicks, quick-tip impressions and clicks, and bets) into analytics events.
 * Most methods send through DefaultTracker, with a screen provider built from a lottery tag and a
 * ScreenRoute, or with a null screen for promotion events. Product shows and bets go through
 * TicketCartTracker instead, with a Ticket and a TipType. Lottery screens use the fast-lottery
 * lobby route unless the detail route is passed. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package app.lobby

import cz.garrimex.data.lobby.LobbyLottery
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import analytics.events.AnalyticsEvent
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import app.lottery.util.slugOf
import app.mapping.lottery.toLotteryTag
import app.screen.ScreenRoute
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.errors2.LobbyFastLotteriesProvider
import app.errors2.ProductProvider
import app.betting.types.MelveDorItem
import app.betting.types.ViewMode
import app.model.enums.TipType
import app.tracking4.DefaultTracker
import app.tracking4.TicketCartTracker
import analytics.event.VerticalCode

class FastLotteriesTracker(
    private val tracker: DefaultTracker,
    private val checkoutTracker: TicketCartTracker
) {
    /**
     * Passes the caller's provider and event straight to the tracker; either may be null, and the
     * event is null by default.
     */
    fun trackEvent(product: ProductProvider?, event: AnalyticsEvent? = null) {
        tracker.track(screen = product, event = event)
    }

    fun trackBannerClick(promotionCode: String?, bannerPlacement: BannerPlacement) {
        trackBanner(promotionCode, EventAction.CLICK, bannerPlacement)
    }

    fun trackBannerView(promotionCode: String?, bannerPlacement: BannerPlacement) {
        trackBanner(promotionCode, EventAction.VIEW, bannerPlacement)
    }

    /**
     * Sent as a promotion VIEW rather than a CLICK, with its own id but the same promotionName
     * that trackBanner uses for BannerPlacement.BONUS.
     */
    fun trackBonusClose(promotionCode: String?) {
        tracker.track(
            screen = null,
            event = PromotionEvent(
                promotionId = "fastLotteries.bonus.close",
                promotionName = "fastLotteries.bonus",
                promotionCode = promotionCode,
                promotionPosition = CustomPosition("middle"),
                promotionAction = EventAction.VIEW
            )
        )
    }

    /**
     * Always uses the detail route, whatever screen the favourite bet is shown on.
     */
    fun trackFavoriteBet(lottery: LobbyLottery) {
        tracker.track(
            createLotteryTarget(lottery.toLotteryTag(), ScreenRoute.LOBBY_DETAIL_FAST_LOTTERIES),
            GenericEvent("favoriteBet", "show")
        )
    }

    /**
     * Param "1" is "stories" when the video opens from stories, and "direct" otherwise.
     */
    fun trackPlayVideo(stories: Boolean) {
        tracker.track(
            screen = null,
            GenericEvent(
                category = "fastLotteries",
                action = "playVideo",
                params = mapOf("1" to if (stories) "stories" else "direct")
            )
        )
    }

    fun trackLobbySelect(
        lottery: LobbyLottery,
        lotteryPlacement: LotteryPlacement
    ) {
        val lotteryFastLotteriesProvider = LobbyFastLotteriesProvider(
            lotteryTag = lottery.toLotteryTag()
        )
        // Param "1" comes from the placement's trackingValue, while param "2" is always
        // "lobbyDetail".
        tracker.track(
            lotteryFastLotteriesProvider,
            GenericEvent(
                category = "lobby",
                action = "select",
                params = mapOf(
                    "1" to lotteryPlacement.trackingValue,
                    "2" to "lobbyDetail"
                )
            )
        )
    }

    /**
     * Builds a Ticket from the tag alone so that the cart tracker can report the product, and tags
     * it with MAIN_CATEGORY_POP_OVER.
     */
    fun trackProductShow(lotteryTag: LotteryTag) {
        checkoutTracker.trackTicket(
            ticket = Ticket(lotteryTag),
            screen = createLotteryTarget(lotteryTag, ScreenRoute.LOBBY_DETAIL_FAST_LOTTERIES),
            event = GenericEvent("products", "show"),
            tipType = TipType.MAIN_CATEGORY_POP_OVER
        )
    }

    /**
     * No route is passed, so createLotteryTarget falls back to LOBBY_FAST_LOTTERIES.
     */
    fun trackDetailClick(lottery: LobbyLottery) {
        tracker.track(
            screen = createLotteryTarget(lottery.toLotteryTag()),
            event = GenericEvent(
                category = "lobby",
                action = "detailClick",
            )
        )
    }

    fun trackQuickTipClick(item: MelveDorItem) {
        // This when is exhaustive over ViewMode, so a new ViewMode value fails to compile here, in
        // trackQuickTipImpression and in trackMelveDor until it is mapped.
        val navId = when (item.melveDorPlacement) {
            ViewMode.LOBBY -> ScreenRoute.LOBBY_FAST_LOTTERIES
            ViewMode.DETAIL -> ScreenRoute.LOBBY_DETAIL_FAST_LOTTERIES
        }

        // Params are the item's price and id as strings; for example, price 20 and id 7 give
        // "1"="20" and "2"="7".
        tracker.track(
            LobbyFastLotteriesProvider(
                lotteryTag = item.lottery.toLotteryTag(),
                screenType = navId
            ),
            GenericEvent(
                category = "quicktips",
                action = "click",
                params = mapOf(
                    "1" to item.price.toString(),
                    "2" to item.id.toString()
                )
            )
        )
    }
    /**
     * Uses the same route mapping and params as trackQuickTipClick, so the two events differ only
     * in the action ("impress") and in how the screen provider is built.
     */
    fun trackQuickTipImpression(item: MelveDorItem) {
        val navId = when (item.melveDorPlacement) {
            ViewMode.LOBBY -> ScreenRoute.LOBBY_FAST_LOTTERIES
            ViewMode.DETAIL -> ScreenRoute.LOBBY_DETAIL_FAST_LOTTERIES
        }

        tracker.track(
            createLotteryTarget(item.lottery.toLotteryTag(), navId),
            GenericEvent(
                category = "quicktips",
                action = "impress",
                params = mapOf(
                    "1" to item.price.toString(),
                    "2" to item.id.toString()
                )
            )
        )
    }

    /**
     * The event label joins the LOTERIE vertical code value and the lottery's slug with a dot. The
     * betId goes separately as the cart tracker's own label, and currentPrice becomes param "2"
     * next to the QUICK_TIP tip type.
     */
    fun trackMelveDor(ticket: Ticket, currentPrice: Int, melveDorPlacement: ViewMode, betId: String) {
        val navId = when (melveDorPlacement) {
            ViewMode.LOBBY -> ScreenRoute.LOBBY_FAST_LOTTERIES
            ViewMode.DETAIL -> ScreenRoute.LOBBY_DETAIL_FAST_LOTTERIES
        }

        checkoutTracker.trackTicket(
            ticket = ticket,
            screen = createLotteryTarget(ticket.lotteryTag, navId),
            event = GenericEvent(
                category = "money",
                action = "bet",
                label = "${VerticalCode.LOTERIE.value}.${ticket.lotteryTag.slugOf()}",
                params = mapOf("1" to TipType.QUICK_TIP.value, "2" to currentPrice.toString())
            ),
            label = betId
        )
    }

    /**
     * Shared by most methods that attach a lottery screen; the route defaults to the lobby list
     * unless the caller supplies the detail route.
     */
    private fun createLotteryTarget(
        lotteryTag: LotteryTag,
        navId: ScreenRoute = ScreenRoute.LOBBY_FAST_LOTTERIES
    ): ProductProvider = LobbyFastLotteriesProvider(lotteryTag, navId)
    private fun trackBanner(
        promotionCode: String?,
        action: EventAction,
        placement: BannerPlacement
    ) {
        // This when is exhaustive over BannerPlacement, and the chosen string serves as both
        // promotionId and promotionName. The position comes from the placement's trackingValue, so
        // clicks and views for one placement carry the same identifiers and differ only in action.
        val category = when (placement) {
            BannerPlacement.LOTTERY_DETAIL -> "fastLotteries.lobbyDetail"
            BannerPlacement.BONUS -> "fastLotteries.bonus"
        }
        tracker.track(
            screen = null,
            event = PromotionEvent(
                promotionId = category,
                promotionName = category,
                promotionCode = promotionCode,
                promotionPosition = CustomPosition(placement.trackingValue),
                promotionAction = action
            )
        )
    }

}
