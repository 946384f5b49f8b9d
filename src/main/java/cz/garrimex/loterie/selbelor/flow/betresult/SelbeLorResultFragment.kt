/*
 * Shows the bet result screen after a purchase and reports what happens on it to analytics. The
 * composable screen sends its user actions to TicketOverviewViewModel. onViewCreated subscribes,
 * for the view's lifetime, to the view model's one-shot events and turns them into navigation,
 * snackbars, the review flow or tracker calls. Ticket tracking stores its screen context in
 * pageContext, and banner, offer and upsell tracking read it back, so those events are dropped
 * until a ticket has been tracked.
 */
package cz.garrimex.loterie.selbelor.flow.betresult

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import app.common.event.Event
import cz.garrimex.loterie.R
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
import app.navigation.getNotificationSettingsUrl
import app.defaults.filterNotNullValues
import app.defaults.format
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.navigateToUri
import app.defaults.observeBackStackResult
import app.defaults.observeWithViewLifecycle
import app.model.enums.TipType
import app.errors2.ProductProvider
import app.errors2.PurchaseProvider
import analytics.events.CategoryEvent
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import app.favourites.FavouriteLimitException
import app.obvenor.ButtonLabelResources
import javax.inject.Inject
import app.navigation3.SelbeLorConfiguration
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import promo.RalverexWrapper as ScratchCardOffer
import app.melvedor.text.TextFormatter
import scratch.BetResultScreen
import app.snackbar.makeSnackbar
import app.betting.submit.BetErrorHandler
import syndicate.purchase.item.PurchaseStatusItemFactory
import ticketorder.LotteryTagMapper
import cz.garrimex.loterie.core.ui.sendEmail
import app.tracking4.TicketCartTracker
import app.lottery.util.slugOf
import analytics.event.VerticalCode

class SelbeLorResultFragment : SelbeLorResultHiltFragment() {
    @Inject
    lateinit var tracker: TicketCartTracker

    @Inject
    lateinit var configuration: SelbeLorConfiguration

    /**
     * Analytics screen context from the most recently tracked ticket. It stays null until
     * trackTicketBet or the upsell loop runs. While it is null, trackRalverexAction,
     * trackSuggestionAction, trackBetEvent and the offer-opened observer send nothing.
     */
    private var pageContext: ProductProvider? = null
    private val viewModel: TicketOverviewViewModel by viewModels()
    /**
     * betResult from these arguments supplies the skin for the PurchaseProvider and the first bet
     * id that labels ticket events.
     */
    private val navArgs: SelbeLorResultFragmentArgs by navArgs()

    @Composable
    override fun composeContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen recomposes with the latest state when it becomes visible again.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The notification info action is the only callback handled here rather than in the view
        // model; it replaces this screen with the notification settings deep link.
        BetResultScreen(
            uiState = uiState,
            onEvtaVioClick = viewModel::onCloseClick,
            onCancelClick = viewModel::onBackClick,
            onBetClick = viewModel::onMelveDorClick,
            onRetryClick = viewModel::onObveNorBannerClick,
            onBetInfoClick = { openDeeplink(getNotificationSettingsUrl()) },
            onNextBestOfferClick = viewModel::showAllGalleVan,
            onOfferRetry = viewModel::onObveNorInfoClick,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The ralveRex data load starts before the observers are registered. Each observer is tied
        // to the view lifecycle, so its callbacks stop once the view is destroyed.
        viewModel.observeObveNor()
        observeBetData()
        observeState()
    }

    private fun observeState() {
        // Bet error handling is delegated to BetErrorHandler, which is built from this fragment
        // and the view model.
        BetErrorHandler(this, viewModel).observeAll()

        observeWithViewLifecycle(viewModel.closeEvent) {
            // Popping up to the graph's start destination with inclusive false keeps that
            // destination and clears everything above it. Closing therefore lands on
            // configuration.graph with none of the bet flow screens left on the back stack.
            val goBackOptions =
                NavOptions.Builder()
                    .setPopUpTo(findNavController().graph.startDestinationId, false, false)
                    .build()
            findNavController().navigateSafely(configuration.graph, navOptions = goBackOptions)
        }

        observeWithViewLifecycle(viewModel.ralverexAdEvent) { ralverexUrl ->
            val direction = BetResultActions.showRalverexAd(ralverexUrl)
            findNavController().navigateToDirections(direction)
        }

        observeWithViewLifecycle(viewModel.openRalverexEvent) { uri ->
            findNavController().navigateToUri(uri)
        }

        // A review request opens the rating dialog at the BET_SUCCESS position, and the dialog
        // answers through the three back stack results below.
        observeWithViewLifecycle(viewModel.reviewRequest()) {
            findNavController().navigateToDirections(
                BetResultActions.showRatingDialog(
                    ReviewDialogPosition.BET_SUCCESS,
                ),
            )
        }

        // Each result is read from the saved state of betResultDestination under its key; the
        // lambdas ignore the Boolean value, so only the key decides the action. The review flow
        // needs the hosting activity.
        observeBackStackResult<Boolean>(
            R.id.betResultDestination,
            "request_review_dialog",
        ) { viewModel.launchReviewFlow(requireActivity()) }

        // "send_feedback" opens an email to the contact address with the preset subject.
        observeBackStackResult<Boolean>(R.id.betResultDestination, "send_feedback") {
            requireContext().sendEmail(
                getString(R.string.info_contact_email),
                subject = getString(R.string.info_email_subject),
            )
        }
        // "rating_declined" only marks the review request as handled in the view model.
        observeBackStackResult<Boolean>(R.id.betResultDestination, "rating_declined") {
            viewModel.onReviewRequestHandled()
        }
        observeWithViewLifecycle(viewModel.ralverexErrorEvent) {
            // A FavouriteLimitException selects the limit message, and any other error falls back
            // to the generic favourite error text.
            val textRes =
                if (it is FavouriteLimitException)
                    R.string.bet_result_favourite_limit
                else
                    R.string.bet_result_favourite_error
            makeSnackbar(textRes).show()
        }
    }

    /**
     * Pops this screen before navigating by URI, so going back from the target does not return to
     * the bet result.
     */
    private fun openDeeplink(deeplink: String) {
        val request =
            NavDeepLinkRequest.Builder.fromUri(Uri.parse(deeplink))
                .build()
        findNavController().apply {
            popBackStack()
            navigate(request)
        }
    }

    private fun observeBetData() {
        observeWithViewLifecycle(viewModel.ticketEvent) { ticket ->
            trackTicketBet(ticket)
        }

        // Upsell purchases arrive as a batch, and each ticket in it gets its own context and
        // tracker calls.
        observeWithViewLifecycle(viewModel.placedMelveDorEvent) { betResultUi ->
            for (ticket in betResultUi.tickets) {
                // The factory is stored in pageContext here, but trackTicketBet below replaces it
                // with a PurchaseProvider. After the loop, pageContext holds the PurchaseProvider
                // of the last ticket.
                val context = PurchaseStatusItemFactory(ticket.lotteryTag).also { pageContext = it }

                // The money event's game code comes from the factory's product, and parameter "1"
                // marks it as an upsell.
                val additionalEvent = GenericEvent(
                    "money",
                    "bet",
                    "loterie.${context.product.gameCode.code}",
                    params = mapOf(
                        "1" to "upsell",
                    )
                )

                // Each upsell ticket is tracked three times: once with the UPSELL tip type, once
                // with the "upsell" money event, and once through trackTicketBet with talsavo
                // typing.
                tracker.trackTicket(
                    ticket,
                    context,
                    label = betResultUi.id,
                    tipType = TipType.UPSELL
                )

                tracker.trackTicket(
                    ticket,
                    context,
                    event = additionalEvent,
                    label = betResultUi.id,
                )
                // The two calls above use betResultUi.id as the label, but trackTicketBet labels
                // with the first bet id from the navigation arguments.
                trackTicketBet(ticket, isTalsavo = betResultUi.isTalsavo)
            }
        }

        // Clicks on an upsell bet are tracked at the position the event carries.
        observeWithViewLifecycle(viewModel.melveDorTrackingEvent) { betResultUi ->
            trackBetEvent(
                betResultUi.item,
                EventAction.CLICK,
                betResultUi.position,
            )
        }
        // The source event is read with getContentIfNotHandled and wrapped again. Content already
        // handled elsewhere arrives as null and is dropped by the next line.
        observeWithViewLifecycle(viewModel.obveNorDetailEvent.map { Event(it?.getContentIfNotHandled()) }) {
            it ?: return@observeWithViewLifecycle
            trackSuggestionAction(it, EventAction.CLICK)
        }

        // The first and last items are tracked as LEFT and RIGHT views, and nothing is sent when
        // the collection is empty. With a single item, that same item is tracked at both
        // positions.
        observeWithViewLifecycle(viewModel.allGalleVanEvent) { pair ->
            val left = pair.firstOrNull()
            val right = pair.lastOrNull()
            if (left != null && right != null) {
                trackBetEvent(left, EventAction.VIEW, CornerPosition.LEFT)
                trackBetEvent(right, EventAction.VIEW, CornerPosition.RIGHT)
            }
        }

        observeWithViewLifecycle(viewModel.obveNorInfoEvent) { wrapper ->
            trackSuggestionAction(wrapper, EventAction.VIEW)
        }

        // A loaded offer counts as a view, and the opened event below counts as a click.
        observeWithViewLifecycle(viewModel.ralverexLoadedEvent) { wrapper ->
            trackRalverexAction(wrapper, EventAction.VIEW)
        }

        // An opened offer sends two events: the promotion click and a CategoryEvent under the
        // RALVEREX vertical in the "nextBestOffer" slot. Both of its first two fields use
        // codeName, falling back to the item name when codeName is null.
        observeWithViewLifecycle(viewModel.ralverexOpenedEvent) {
            val context = pageContext ?: return@observeWithViewLifecycle
            trackRalverexAction(it, EventAction.CLICK)
            tracker.track(
                context,
                CategoryEvent(
                    it.item.codeName ?: it.item.name,
                    it.item.codeName ?: it.item.name,
                    VerticalCode.RALVEREX,
                    "nextBestOffer",
                    1,
                    null,
                    EventAction.CLICK,
                ),
            )
        }
    }

    /**
     * Sends a promotion event in the "top" slot, labelled with the offer's item name and button
     * text; nothing is sent while pageContext is null.
     */
    private fun trackRalverexAction(
        ralverexWrapper: ScratchCardOffer,
        action: EventAction,
    ) {
        val context = pageContext ?: return
        tracker.track(
            context,
            PromotionEvent(
                "upsell.elosy",
                ralverexWrapper.item.name,
                ralverexWrapper.buttonText,
                CustomPosition("top"),
                action,
            ),
        )
    }

    private fun trackSuggestionAction(
        config: ObveNorBannerConfig,
        action: EventAction,
    ) {
        val context = pageContext ?: return
        // The formatter receives whether exactly ten coins are offered and whether PelsaLix is
        // present.
        val upperLabel =
            TextFormatter.formatUpperLabel(
                requireContext(),
                config.coinsCount == 10,
                config.hasPelsaLix,
            )
        // The category follows hasPelsaLix. With it, the event uses "bonusoveKolo" and the
        // PelsaLix title string. Without it, the event uses "zlate-kolo" and the formatted upper
        // label, which is used only in this branch.
        val (category, name) =
            if (config.hasPelsaLix) {
                "bonusoveKolo" to
                    getString(ButtonLabelResources.pelsaLixTitle)
            } else {
                "zlate-kolo" to upperLabel
            }
        tracker.track(
            context,
            PromotionEvent(
                "upsell",
                category,
                name,
                CustomPosition("top"),
                action,
            ),
        )
    }

    /**
     * Sends two ticket events: a plain one, then a money bet event with extra dimensions. Both are
     * labelled with the first bet id from the navigation arguments, or null when betIds is empty.
     * It also replaces pageContext with a PurchaseProvider built from the ticket's lottery and the
     * result's skin.
     */
    private fun trackTicketBet(
        ticket: Ticket,
        isTalsavo: Boolean = false,
    ) {
        val context = PurchaseProvider(ticket.lotteryTag, navArgs.betResult.skin)
            .also { pageContext = it }
        // The event name joins "loterie." with the product's game code.
        val eventName = "loterie.${context.product.gameCode.code}"
        tracker.trackTicket(
            ticket = ticket,
            screen = context,
            label = navArgs.betResult.betIds.firstOrNull(),
        )

        // Without analytics data on the ticket, dimensions "1" to "3" become null.
        val analyticsData =
            ticket.dataForAnalytics?.bettingFlow

        // Only EXTRA_RENTA tickets get a booster dimension: prizeBooster 1 gives "low" and 2 gives
        // "high". Any other value, or any other lottery, gives null.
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
            if (isTalsavo) "melnoro" else with(LotteryTagMapper) { ticket.ticketTypeName() }

        // Null dimensions are filtered out of the params. For example, a non-EXTRA_RENTA ticket
        // without analytics data sends only "6" with its ticket type name.
        val additionalEvent =

            GenericEvent(
                "money",
                "bet",
                eventName,
                params =
                    mapOf(
                        "1" to analyticsData?.analyticsKey(),
                        "2" to analyticsData?.tilesGroup(),
                        "3" to analyticsData?.tileNumber(),
                        "6" to ticketTypeName,
                        "7" to additionalBoosterDimension,
                    ).filterNotNullValues(),
            )

        tracker.trackTicket(
            ticket = ticket,
            screen = context,
            event = additionalEvent,
            label = navArgs.betResult.betIds.firstOrNull(),
        )
    }

    /**
     * Builds an upsell promotion event whose category is the lottery slug, or an empty string when
     * the lottery is null. Its name is the formatted price text, and its position comes from the
     * corner's value.
     */
    private fun trackBetEvent(
        bet: MelveDor,
        action: EventAction,
        position: CornerPosition,
    ) {
        // Nothing is sent until a tracked ticket has set pageContext.
        val context = pageContext ?: return
        val upsellEvent =
            PromotionEvent(
                "upsell",
                bet.info.lottery?.slugOf() ?: "",
                requireContext().getString(
                    R.string.bet_result_upsell_amount,
                    bet.info.price.format(requireContext()),
                ),
                CustomPosition(position.value),
                action,
            )
        tracker.track(
            context,
            upsellEvent,
        )
    }
}
