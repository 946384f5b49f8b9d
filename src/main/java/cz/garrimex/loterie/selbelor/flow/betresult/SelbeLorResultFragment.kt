package cz.garrimex.loterie.selbelor.flow.betresult

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bets.model.analyticsKey
import app.bets.model.tileNumber
import app.bets.model.tilesGroup
import app.betting.ui.CornerPosition
import app.betting.ui.ObveNorBannerConfig
import app.betting.ui.SelbeLorResultFragmentArgs
import app.betting.ui.TicketOverviewViewModel
import cz.garrimex.loterie.lottery.LotteryTag
import app.placement.MelveDor
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import cz.garrimex.loterie.ticket.Ticket
import deeplinks.notificationSettingsUrl
import app.defaults.filterNotNullValues
import defaults.formatDecimal
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.navigateToUri
import app.defaults.observeBackStackResult
import app.defaults.observeWithViewLifecycle
import app.model.enums.TipType
import app.errors2.ProductProvider
import app.errors2.PurchaseProvider
import app.ralverex.StringResources
import analytics.events.CategoryEvent
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import app.favourites.FavouriteLimitException
import app.obvenor.ButtonLabelResources
import app.ids.Constants
import javax.inject.Inject
import app.navigation3.SelbeLorConfiguration
import navigation.OnlineBetIds
import navigation.OnlineBetStrings
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import promo.ScratchCardOffer
import app.melvedor.text.TextFormatter
import resources.StringIds
import scratch.BetResultScreen
import app.snackbar.makeSnackbar
import app.betting.submit.BetErrorHandler
import syndicate.purchase.item.PurchaseStatusItemFactory
import ticketorder.LotteryTagMapper
import toolbar.sendEmail
import app.tracking4.TicketCartTracker
import app.lottery.util.slugOf
import analytics.event.VerticalCode

class SelbeLorResultFragment : SelbeLorResultHiltFragment() {
    @Inject
    lateinit var tracker: TicketCartTracker

    @Inject
    lateinit var configuration: SelbeLorConfiguration

    /**
     * Holds the purchase context of the most recently tracked ticket. The promotion helpers below
     * return early while it is null, so upsell and golden-wheel events that fire before any ticket
     * has been tracked are dropped rather than queued.
     */
    private var pageContext: ProductProvider? = null
    private val viewModel: TicketOverviewViewModel by viewModels()
    private val navArgs: SelbeLorResultFragmentArgs by navArgs()

    @Composable
    override fun ComposeScreen() {
        val uiState by viewModel.overviewState.collectAsStateWithLifecycle()
        BetResultScreen(
            uiState = uiState,
            onEvtaVioClick = viewModel::onEvtaVioClicked,
            onDoneClick = viewModel::onDoneButtonClicked,
            onRandomBetClick = viewModel::onRandomBetClick,
            onObveNorClick = viewModel::navigateToObveNor,
            onLotteryNotificationsClick = viewModel::onLotteryNotificationsClicked,
            onRandomBetImpression = viewModel::trackRandomBetImpression,
            onObveNorImpression = viewModel::trackObveNorImpression,
            onFavoriteToggle = viewModel::toggleFavorite,
            onRalverexClick = viewModel::navigateToRalverex,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ralveRex data load starts before the observers are registered. Each observer is tied
        // to the view lifecycle, so its callbacks stop once the view is destroyed.
        viewModel.loadRalverexData()
        observeBetData()
        observeState()
    }

    private fun observeState() {
        BetErrorHandler(this, viewModel).observeAll()

        // Pops back to the graph's start destination, keeping the start destination itself, before
        // opening the configured graph. This stops the result screen from staying on the back
        // stack.
        observeWithViewLifecycle(viewModel.backEvent) {
            val goBackOptions =
                NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, false, false)
                    .build()
            findNavController().navigateSafely(configuration.graph, navOptions = goBackOptions)
        }

        observeWithViewLifecycle(viewModel.refreshEvent) {
            openDeeplink(notificationSettingsUrl)
        }

        observeWithViewLifecycle(viewModel.navigationEvent) {
            makeSnackbar(
                OnlineBetStrings.redirectMessage,
            ).show()
            // When there is no parent fragment, the snackbar still shows but no navigation
            // happens.
            parentFragment?.findNavController()?.navigateSafely(Constants.rootGraph)
        }

        observeWithViewLifecycle(viewModel.ralverexMessageEvent) { ralverexUrl ->
            val direction = BetResultActions.deeplink(ralverexUrl)
            findNavController().navigate(direction)
        }

        observeWithViewLifecycle(viewModel.ticketsEvent) {
            findNavController().navigateToDirections(BetResultActions.lotteryList())
        }

        observeWithViewLifecycle(viewModel.confirmedBetsLiveData) { uri ->
            findNavController().navigateToUri(uri)
        }

        observeWithViewLifecycle(viewModel.loadingFlow) {
            findNavController().navigateToDirections(
                BetResultActions.reviewDialog(
                    ReviewDialogPosition.BET_SUCCESS,
                ),
            )
        }

        // All three back-stack results share one request code and differ only by key, so each key
        // must stay unique to reach its handler.
        observeBackStackResult(
            OnlineBetIds.PIN_DIALOG_FRAGMENT_REQUEST_CODE,
            "request_review_dialog",
        ) { viewModel.onAttachActivity(requireActivity()) }

        observeBackStackResult(OnlineBetIds.PIN_DIALOG_FRAGMENT_REQUEST_CODE, "send_feedback") {
            requireContext().sendEmail(
                getString(StringIds.titleStringId),
                subject = getString(StringIds.subtitleStringId),
            )
        }
        observeBackStackResult(OnlineBetIds.PIN_DIALOG_FRAGMENT_REQUEST_CODE, "rating_declined") {
            viewModel.onResume()
        }
        observeWithViewLifecycle(viewModel.errorLiveData) {
            // Only FavouriteLimitException gets its own message; every other error shows the
            // generic text.
            val textRes =
                if (it is FavouriteLimitException)
                    StringResources.favouriteLimitMessage
                else
                    StringResources.genericErrorMessage
            makeSnackbar(textRes).show()
        }
    }

    private fun openDeeplink(deeplink: String) {
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse(deeplink))
                .build()
        // The result screen is popped first, so Back from the deep-linked settings does not return
        // here.
        findNavController().apply {
            popBackStack()
            navigate(request)
        }
    }

    private fun observeBetData() {
        observeWithViewLifecycle(viewModel.ticketLiveData) { ticket ->
            trackTicketBet(ticket)
        }

        observeWithViewLifecycle(viewModel.melveDorEvent) { betResultUi ->
            for (ticket in betResultUi.tickets) {
                // This context is only used for the two calls below. trackTicketBet then replaces
                // pageContext, so after the loop pageContext holds the context of the last ticket.
                // An empty ticket list leaves it unchanged.
                val context = PurchaseStatusItemFactory(ticket.lotteryTag).also { pageContext = it }

                val additionalEvent = GenericEvent(
                    domain = "money",
                    category = "bet",
                    name = "loterie.${context.product.game.code}",
                    data = mapOf(
                        "1" to "upsell",
                    )
                )

                // Each upsell ticket is tracked three times: once with the UPSELL tip type, once
                // with the "upsell" money event, and once through trackTicketBet with talsavo
                // typing.
                tracker.trackTicket(
                    ticket,
                    context,
                    action = betResultUi.id,
                    tipType = TipType.UPSELL
                )

                tracker.trackTicket(
                    ticket,
                    context,
                    additionalEvent = additionalEvent,
                    action = betResultUi.id,
                )
                trackTicketBet(ticket, isTalsavo = betResultUi.isTalsavo)
            }
        }

        observeWithViewLifecycle(viewModel.galleVanLiveData) { betResultUi ->
            trackBetEvent(
                betResultUi.item,
                EventAction.CLICK,
                betResultUi.position,
            )
        }
        observeWithViewLifecycle(viewModel.placeBetEvent) {
            findNavController().navigateToDirections(BetResultActions.betHistory())
        }

        observeWithViewLifecycle(viewModel.ralverexStateLiveData) {
            trackSuggestionAction(it, EventAction.CLICK)
        }

        observeWithViewLifecycle(viewModel.rowsLiveData) { pair ->
            val left = pair.firstOrNull()
            val right = pair.lastOrNull()
            // With a single-element list, first and last are the same item, so that one bet is
            // reported for both corners. An empty list reports nothing.
            if (left != null && right != null) {
                trackBetEvent(left, EventAction.VIEW, CornerPosition.LEFT)
                trackBetEvent(right, EventAction.VIEW, CornerPosition.RIGHT)
            }
        }

        observeWithViewLifecycle(viewModel.ralverexEventLiveData) { wrapper ->
            trackSuggestionAction(wrapper, EventAction.VIEW)
        }

        observeWithViewLifecycle(viewModel.loadingLiveData) { wrapper ->
            trackRalverexAction(wrapper, EventAction.VIEW)
        }

        observeWithViewLifecycle(viewModel.obveNorLiveDataMapped) {
            // Without a tracked ticket, neither the promotion event nor the category event is
            // sent.
            val context = pageContext ?: return@observeWithViewLifecycle
            trackRalverexAction(it, EventAction.CLICK)
            tracker.track(
                purchase = context,
                analyticsEvent =
                    CategoryEvent(
                        category = it.item.gameCode,
                        action = it.item.gameCode,
                        vertical = VerticalCode.RALVEREX,
                        name = "nextBestOffer",
                        option = 1,
                        option3 = null,
                        eventAction = EventAction.CLICK,
                    ),
            )
        }
    }

    private fun trackRalverexAction(
        ralverexWrapper: ScratchCardOffer,
        action: EventAction,
    ) {
        val context = pageContext ?: return
        tracker.track(
            purchase = context,
            analyticsEvent =
                PromotionEvent(
                    product = "upsell.elosy",
                    category = ralverexWrapper.item.name,
                    action = ralverexWrapper.buttonText,
                    position = CustomPosition("top"),
                    eventAction = action,
                ),
        )
    }

    private fun trackSuggestionAction(
        config: ObveNorBannerConfig,
        action: EventAction,
    ) {
        val context = pageContext ?: return
        // The upper label is computed even when a bonus wheel replaces it in the event. The coin
        // flag is true only for exactly 10 coins.
        val upperLabel =
            TextFormatter.formatUpperLabel(
                requireContext(),
                config.coinsCount == 10,
                config.hasPelsaLix,
            )
        val (category, name) =
            if (config.hasPelsaLix) {
                "bonusoveKolo" to
                    getString(ButtonLabelResources.pelsaLixLabel)
            } else {
                "zlate-kolo" to upperLabel
            }
        tracker.track(
            purchase = context,
            analyticsEvent =
                PromotionEvent(
                    product = "upsell",
                    category = category,
                    action = name,
                    position = CustomPosition("top"),
                    eventAction = action,
                ),
        )
    }

    private fun trackTicketBet(
        ticket: Ticket,
        isTalsavo: Boolean = false,
    ) {
        // This replaces pageContext on every call, so later promotion events use the latest
        // ticket's lottery and the skin from the nav args.
        val context = PurchaseProvider(ticket.lotteryTag, navArgs.betResult.skin)
            .also { pageContext = it }
        val eventName = "loterie.${context.product.game.code}"
        // The action is the first bet id, or null when betIds is empty. The same action goes into
        // both calls in this method.
        tracker.trackTicket(
            ticket = ticket,
            purchaseContext = context,
            action = navArgs.betResult.betIds.firstOrNull(),
        )

        val analyticsData =
            ticket.dataForAnalytics?.bettingFlow

        // The booster dimension applies only to EXTRA_RENTA. A value of 1 maps to "low" and 2 to
        // "high". Any other value, or any other lottery, gives null, and the key is then filtered
        // out of the data map.
        val additionalBoosterDimension =
            if (ticket.lotteryTag == LotteryTag.EXTRA_RENTA) {
                when (ticket.prizeBooster) {
                    1 -> "low"
                    2 -> "high"
                    else -> null
                }
            } else {
                null
            }
        // For melnoro, the per-ticket type name is replaced by "melnoro".
        val ticketTypeName =
            if (isTalsavo) "melnoro" else LotteryTagMapper.ticketTypeName(ticket)

        // Keys "1"–"3" come from the betting-flow analytics. If ticket.dataForAnalytics or its
        // bettingFlow is null, all three drop out and only the type and booster keys can remain.
        val additionalEvent =

            GenericEvent(
                domain = "money",
                category = "bet",
                name = eventName,
                data =
                    mapOf(
                        "1" to analyticsData?.analyticsKey,
                        "2" to analyticsData?.tilesGroup,
                        "3" to analyticsData?.tileNumber,
                        "6" to ticketTypeName,
                        "7" to additionalBoosterDimension,
                    ).filterNotNullValues(),
            )

        tracker.trackTicket(
            ticket = ticket,
            purchaseContext = context,
            additionalEvent = additionalEvent,
            action = navArgs.betResult.betIds.firstOrNull(),
        )
    }

    private fun trackBetEvent(
        bet: MelveDor,
        action: EventAction,
        position: CornerPosition,
    ) {
        val context = pageContext ?: return
        // A bet without a lottery tag is reported with an empty category instead of being skipped.
        val upsellEvent =
            PromotionEvent(
                product = "upsell",
                category = bet.info.lotteryTag?.let { slugOf(it) } ?: "",
                action =
                    requireContext().getString(
                        OnlineBetStrings.upsellAmountFormat,
                        bet.info.amount.formatDecimal(requireContext()),
                    ),
                position = CustomPosition(position.value),
                eventAction = action,
            )
        tracker.track(
            purchase = context,
            analyticsEvent = upsellEvent,
        )
    }
}
