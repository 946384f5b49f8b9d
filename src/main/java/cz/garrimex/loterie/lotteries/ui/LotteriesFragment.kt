package cz.garrimex.loterie.lotteries.ui

import analytics.ErrorEvent
import analytics.PageInfo
import analytics.TicketInfo
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import binding.ViewModelBinder
import deeplinktracking.DeeplinkOpenedEvent
import dialogs.findDialogNavigator
import events.AnalyticsEvent
import extensions.navigateToDeeplink
import extensions.observeEvent
import javax.inject.Inject
import links.Deeplinks
import lotteries.LotteriesScreen
import lotteries.LotteriesViewModel
import lottery.toTrackingLabel
import pages.PageType
import screens.ScreenType
import snackbars.createSnackbar
import texts.Strings
import tracking.AnalyticsTracker
import tracking.trackError
import tracking.trackScreen

class LotteriesFragment : BaseFragment() {

    @Inject
    lateinit var tracker: AnalyticsTracker
    val viewModel: LotteriesViewModel by viewModels()
    private val pageInfo = PageInfo(ScreenType.LIST, "loterie")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen view is tracked each time the view is created, and observers are attached
        // before refresh() so its results are delivered.
        tracker.trackScreen(pageInfo)
        observeViewModel()
        viewModel.refresh()
    }

    private fun observeViewModel() {
        ViewModelBinder(this, viewModel).bind()

        // The same localized message is sent to tracking and shown in the snackbar.
        observeEvent(viewModel.error) {
            val message = getString(Strings.genericError)
            tracker.trackError(ErrorEvent(pageInfo, it, message))
            createSnackbar(message).show()
        }

        // Tracking runs before navigation. Every deeplink is navigated to, but only two specific
        // ones are tracked.
        observeEvent(viewModel.openDeeplink) {
            handleDeeplink(it)
            findNavController().navigateToDeeplink(it, requireActivity())
        }
        observeEvent(viewModel.analyticsEvents) {
            tracker.trackEvent(pageInfo, it)
        }

        // If no dialog navigator is found, the show or hide request is dropped without effect.
        observeEvent(viewModel.showDialogEvent) {
            findDialogNavigator()?.showDialog()
        }
        observeEvent(viewModel.hideDialogEvent) {
            findDialogNavigator()?.hideDialog()
        }
        // Each placed bet is tracked twice: once for the main home page, then with a "money"/"bet"
        // event labelled "loterie." plus the lottery's tracking label.
        observeEvent(viewModel.betPlaced) { ticket ->
            val ticketInfo = TicketInfo(ticket)
            val analytics = AnalyticsEvent(
                category = "money",
                action = "bet",
                label = "loterie." + ticket.lotteryTag.toTrackingLabel(),
                predefinedProperties = mapOf("1" to "mainHomeScreen")
            )
            tracker.trackTicket(ticket, ticketInfo, page = PageType.MAIN_HOME_PAGE)


            tracker.trackTicket(ticket, ticketInfo, analytics)
        }
    }

    private fun handleDeeplink(deeplink: String) {
        // This is an exact string match, and deeplinks matching neither branch are not tracked
        // here.
        if (deeplink == Deeplinks.trackedDeeplink()) {
            tracker.trackEvent(pageInfo, DeeplinkOpenedEvent())
        } else if (deeplink == Deeplinks.cylalixDeeplink()) {
            tracker.trackEvent(pageInfo, AnalyticsEvent("cylalix", "enter"))
        }
    }

    @Composable
    override fun ComposeScreen() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        LotteriesScreen(
            uiState,
            { homepageItem -> viewModel.onHomepageItemClick(homepageItem) },
            { tileItem -> viewModel.onTileItemClick(tileItem) },
            { viewModel.refresh() },
            Modifier.f()
        )
    }
}
