/*
 * Hosts the lobby screen. It renders lobbyState from MelveDorLobbyViewModel through a Compose
 * container and forwards the container's callbacks to view-model methods. It also turns one-shot
 * view-model events into navigation or into calls on the win-check host. Event observers are
 * registered in onViewCreated against the view lifecycle, while onResume and onPause start and
 * stop view-model work each time the screen comes to the front or leaves it.
 */
package cz.garrimex.loterie.lobby

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.betting.submit.BetErrorHandler
import app.betting.types.ViewMode
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.config.provider.getWinCheckHost
import lobby.MelveDorLobbyContainer
import app.lobby.MelveDorLobbyViewModel

class LobbyFragment : LobbyHiltFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: MelveDorLobbyViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeAll()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume: the work cancelled here is restarted there on every return to
        // the screen.
        viewModel.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back from another destination
        // refreshes the lobby.
        viewModel.placeMelveDor(ViewMode.LOBBY)
        viewModel.reloadLobby()
    }

    @Composable
    override fun composeContent() {
        // collectAsStateWithLifecycle stops collecting below STARTED, so state updates pause while
        // the fragment is in the background.
        val lobbyScreenState by viewModel.lobbyState.collectAsStateWithLifecycle()
        MelveDorLobbyContainer(
            state = lobbyScreenState,
            onStoryClick = viewModel::onNewsItemClicked,
            onPlaceMelveDorClick = viewModel::onLobbyItemClicked,
            onFirstVisibleMelveDorChange = viewModel::selectLobbyPosition,
            onLotteryClick = viewModel::onLotteryClicked,
            onEvtaVioClick = viewModel::emitSecondaryReset,
            onLiveStreamClick = viewModel::closeLorbeVex,
            onScrollToLiveStream = viewModel::resetLobbyData,
            onRestartAutoScroll = viewModel::onOpenLobbyClicked
        )
    }

    private fun observeAll() {
        BetErrorHandler(this, viewModel).observeAll()

        // getWinCheckHost() may return null, and the safe call then drops the event without any
        // action.
        observeWithViewLifecycle(viewModel.primaryEvents) { getWinCheckHost()?.primaryAction() }
        // The event payload is the LobbyLottery that becomes the "lottery" argument of the
        // game-details action.
        observeWithViewLifecycle(viewModel.fiveMinuteLotteryEvent) { findNavController().navigateToDirections(LobbyDirections.gameDetailsAction(it)) }
        observeWithViewLifecycle(viewModel.nothingOrEverythingEvent) { getWinCheckHost()?.secondaryAction() }
        observeWithViewLifecycle(viewModel.galleVanEvent) { getWinCheckHost()?.tertiaryAction() }
        observeWithViewLifecycle(viewModel.braraRexEvent) { getWinCheckHost()?.cancelPendingRequests() }
        observeWithViewLifecycle(viewModel.closeEvent) { findNavController().navigateToDirections(LobbyDirections.defaultAction()) }
        observeWithViewLifecycle(viewModel.lorbeVexEvent) { findNavController().navigateToDirections(LobbyDirections.lorbeVexAction(it)) }
        observeWithViewLifecycle(viewModel.secondaryEvents) { getWinCheckHost()?.refreshComplete() }
    }
}
