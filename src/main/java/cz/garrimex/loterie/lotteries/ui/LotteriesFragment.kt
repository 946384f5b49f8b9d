/*
 * Shows the lotteries list screen: it records a screen view, subscribes to view-model event
 * streams, then asks the view model to load the user's tickets. Errors become a tracked snackbar,
 * deeplinks are tracked and then navigated to, and ticket-confirm events produce ticket tracking.
 * pageInfo gives every tracked event on the screen the same context. ComposeScreen draws hpItems
 * and sends clicks and reload requests back to the view model.
 */
package cz.garrimex.loterie.lotteries.ui

import analytics.events.GenericEvent as AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.events.FastLotterieBannerAnalytics as DeeplinkOpenedEvent
import app.betting.submit.BetErrorHandler
import app.config.provider.getWinCheckHost as findDialogNavigator
import app.defaults.navigateToDeepLink as navigateToDeeplink
import app.defaults.observeWithViewLifecycle as observeEvent
import app.errors2.ActivityScreenProvider as PageInfo
import app.errors2.ThrowableErrorProvider as ErrorEvent
import app.errors2.TicketPurchaseProvider as TicketInfo
import app.homepage.StringIds as Strings
import app.homepage.ui.MelveDorViewModel as LotteriesViewModel
import app.lottery.util.slugOf as toTrackingLabel
import app.model.enums.TipType as PageType
import app.navigation.getCylalixUrl
import app.navigation.getLobbyUrl
import app.screen.ScreenRoute as ScreenType
import app.snackbar.makeSnackbarWithText as createSnackbar
import app.tracking4.TicketCartTracker as AnalyticsTracker
import javax.inject.Inject
import lotteries.LotteriesScreen

class LotteriesFragment : BaseFragment() {

    /**
     * Injected before use; reading this lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker
    /**
     * Scoped to this fragment, created lazily on first access and kept across configuration
     * changes.
     */
    val viewModel: LotteriesViewModel by viewModels()
    private val pageInfo = PageInfo(ScreenType.LIST, "loterie")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen view is tracked each time the view is created, and observers are attached
        // before loadUserTickets() so its results are delivered.
        tracker.track(pageInfo)
        observeViewModel()
        viewModel.loadUserTickets()
    }

    private fun observeViewModel() {
        BetErrorHandler(this, viewModel).observeAll()

        // The message is resolved once, so the tracked error and the snackbar carry the same text.
        observeEvent(viewModel.errorToast) {
            val message = getString(Strings.errorTitle)
            tracker.track(ErrorEvent(pageInfo, it, message))
            createSnackbar(message).show()
        }

        // Each emitted string is treated as a deeplink: it is tracked first, then navigated to.
        observeEvent(viewModel.toast) {
            handleDeeplink(it)
            findNavController().navigateToDeeplink(it, requireActivity())
        }
        observeEvent(viewModel.onBackClick) {
            tracker.track(pageInfo, it)
        }

        // If no dialog navigator is found, the request is dropped without effect.
        observeEvent(viewModel.dialog) {
            findDialogNavigator()?.primaryAction()
        }
        observeEvent(viewModel.confirmBetOpen) { ticket ->
            val ticketInfo = TicketInfo(ticket)
            // The label is "loterie." followed by the tracking label of the ticket's lotteryTag.
            val analytics = AnalyticsEvent(
                category = "money",
                action = "bet",
                label = "loterie." + ticket.lotteryTag.toTrackingLabel(),
                params = mapOf("1" to "mainHomeScreen")
            )
            tracker.trackTicket(ticket, ticketInfo, tipType = PageType.MAIN_HOME_PAGE)


            tracker.trackTicket(ticket, ticketInfo, analytics)
        }
    }

    /**
     * Only the lobby and cylalix URLs are tracked; other deeplinks still navigate but record
     * nothing.
     */
    private fun handleDeeplink(deeplink: String) {
        if (deeplink == getLobbyUrl()) {
            tracker.track(pageInfo, DeeplinkOpenedEvent())
        } else if (deeplink == getCylalixUrl()) {
            tracker.track(pageInfo, AnalyticsEvent("cylalix", "enter"))
        }
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED, and each new hpItems value
        // recomposes the screen.
        val uiState by viewModel.hpItems.collectAsStateWithLifecycle()
        // The third callback reuses loadUserTickets, the same load started in onViewCreated.
        LotteriesScreen(
            uiState,
            { homepageItem -> viewModel.onItemClicked(homepageItem) },
            { tileItem -> viewModel.onItemAction(tileItem) },
            { viewModel.loadUserTickets() },
            Modifier.fillMaxSize()
        )
    }
}
