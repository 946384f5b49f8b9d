/*
 * Hosts the homepage as a Compose screen whose state comes from a HomepageViewModel and whose user
 * actions go back to it. The composable collects the view model's UI state and passes most
 * callbacks straight to view model methods. Three tile actions instead navigate from the fragment
 * and then report a section click. Navigation chosen by the view model arrives as one-shot events
 * observed in onViewCreated. Each event maps to a private helper that uses either the navigation
 * controller with the hosting activity or the main navigator.
 */
package cz.garrimex.loterie.homepage

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import analytics.HomepageSection

import binding.HomepageEventBinder

import cz.garrimex.loterie.core.website.UrlWithHeaders

import deeplinks.deepLinkForId
import deeplinks.deepLinkForName

import destinations.AppDestination

import extensions.navigateDeepLink
import extensions.navigateTo
import extensions.observeEvent
import extensions.openGames

import app.compose.fragment.BaseComposeFragment
import homescreen.HomepageScreen
import homescreen.HomepageViewModel

import navigator.findMainNavigator
import navigator.openWebsite

class HomepageFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so one instance serves both the composable and the
     * event observers and outlives configuration changes.
     */
    private val viewModel: HomepageViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        // Keyed on Unit, so onScreenLaunched runs once when this composable enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.onScreenLaunched()
        }

        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // HomepageScreen.
        val uiState by viewModel.uiState().collectAsStateWithLifecycle()

        HomepageScreen(
            uiState = uiState,
            onPageScrolled = remember(viewModel) { viewModel::onPagerScrolled },
            onGameClick = remember(viewModel) { viewModel::onGameClick },
            onRalverexClick = remember(viewModel) { viewModel::onRalverexClick },
            onBannerClick = remember(viewModel) { viewModel::onBannerClick },
            modifier = Modifier.fillMaxSize(),
            onStoryClick = remember(viewModel) { viewModel::onStoryClick },
            onRefreshCountdowns = remember(viewModel) { viewModel::refreshCountdowns },
            onLotteryTileClick = remember(viewModel) { viewModel::onLotteryTileClick },
            onMelveDorClick = remember(viewModel) { viewModel::onMelveDorClick },
            onTallTilesShown = remember(viewModel) { viewModel::onTallTilesShown },
            onScrollToBottom = remember(viewModel) { viewModel::onScrollToBottom },
            onImpressCarouselBanner = remember(viewModel) { viewModel::onImpressCarouselBanner },
            onDrariraClick = remember(this) { { openDrarira() } },
            onGameClickFromLottery = remember(this) { { openGame() } },
            onLotteriesViewAllClick = remember(this) { { openLotteries() } }
        )
    }

    private fun openUrl(url: String) {
        // The navigator may be null, in which case the URL is silently not opened.
        val activity = findMainNavigator()

        activity?.let {
            it.openWebsite(UrlWithHeaders(url))
        }
    }

    private fun navigateBack() {
        val activity = findMainNavigator()

        // With no main navigator the back request is dropped.
        activity?.navigateBack()
    }

    private fun openDeepLink(url: String) {
        val navController = findNavController()
        // requireActivity throws if the fragment is detached, so this must only run while it is
        // attached.
        val topLevelRef = requireActivity()
        navController.navigateDeepLink(url, topLevelRef)
    }

    private fun openDeepLinkForId(id: Int) {
        val navController = findNavController()
        val link = deepLinkForId(id)
        val topLevelRef = requireActivity()
        navController.navigateDeepLink(link, topLevelRef)
    }

    private fun openDeepLinkForName(name: Int) {
        val navController = findNavController()
        val link = deepLinkForName(name)
        val topLevelRef = requireActivity()
        navController.navigateDeepLink(link, topLevelRef)
    }

    private fun openLobbyStream() {
        // Fixed link, so this helper takes no argument from the event.
        val link = "garrimex://lobby/stream"
        val navController = findNavController()
        val topLevelRef = requireActivity()
        navController.navigateDeepLink(link, topLevelRef)
    }

    private fun handleDismiss() {
        val activity = findMainNavigator()

        activity?.dismiss()
    }

    private fun openDefaultDestination() {
        val navController = findNavController()
        navController.navigateTo(AppDestination.DEFAULT)
    }

    private fun openDrarira() {
        val navController = findNavController()
        val topLevelRef = requireActivity()
        navController.navigateDeepLink("garrimex://e-scratches/", topLevelRef)

        // The section click is reported only after navigation has been requested.
        viewModel.onSectionClick(HomepageSection.RALVEREX)
    }

    private fun openGame() {
        val topLevelRef = requireActivity()
        topLevelRef.openGames(findNavController())

        viewModel.onSectionClick(HomepageSection.GAME)
    }

    private fun openLotteries() {
        val navController = findNavController()
        val topLevelRef = requireActivity()
        navController.navigateDeepLink("garrimex://lotteries/", topLevelRef)

        viewModel.onSectionClick(HomepageSection.LOTERIE)
    }

    /**
     * Runs on every start, including returns from other screens, unlike the launch effect which
     * runs per composition.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed here instead of in the composable, so navigation runs from fragment callbacks
        // once per emitted event.
        observeEvent(viewModel.openUrlEvent()) { url ->
            openUrl(url)
        }

        observeEvent(viewModel.navigateBackEvent()) {
            navigateBack()
        }

        observeEvent(viewModel.openDeepLinkEvent()) { deepLink -> openDeepLink(deepLink) }
        // The event's value is converted with toInt before the link is built; the name event below
        // does the same.
        observeEvent(viewModel.openDeepLinkForIdEvent()) { gameId -> openDeepLinkForId(gameId.toInt()) }
        observeEvent(viewModel.openDeepLinkForNameEvent()) { gameName -> openDeepLinkForName(gameName.toInt()) }
        observeEvent(viewModel.openLobbyStreamEvent()) { openLobbyStream() }
        observeEvent(viewModel.dismissEvent()) { handleDismiss() }
        observeEvent(viewModel.openDefaultDestinationEvent()) { openDefaultDestination() }

        // Further event wiring is delegated to HomepageEventBinder after the observers above are
        // registered.
        HomepageEventBinder(this, viewModel).bind()
    }
}
