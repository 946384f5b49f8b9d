/*
 * Shows a lottery's ticket detail as a fully expanded bottom sheet, drawn in Compose from the view
 * model's ticket state, with a loading view until that state is non-null. Every UI callback goes
 * straight to a view model method. In onViewCreated the fragment subscribes to the view model's
 * event streams and turns each event into a navigation call, a deep link or a call on the
 * win-check host.
 */
package cz.garrimex.loterie.lobby.melledor

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.betting.submit.BetErrorHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.SummaryType
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDeepLink
import app.defaults.navigateToDirections
import app.defaults.navigateToUri
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.config.provider.getWinCheckHost
import app.lobby.args.LobbyMelleDorFragmentArgs
import app.lobby.args.TicketViewModel
import app.lobby.args.displayContent
import app.lobby.args.displayLoading
import app.ticket.model2.TicketAndFlow

/**
 * Bottom sheet with the detail of a lottery opened from the lobby.
 */
@AndroidEntryPoint
class LobbyMelleDorFragment : LobbyMelleDorHiltFragment() {
    private val args: LobbyMelleDorFragmentArgs by navArgs()
    private val viewModel: TicketViewModel by viewModels()

    @Composable
    override fun composeContent() {
        // Collected with the lifecycle so each new value recomposes the sheet; the provider below
        // keeps the real density but fixes fontScale at 1, so 16sp text keeps its scale-1 size
        // even at a system font scale of 1.3.
        val state = viewModel.ticketState.collectAsStateWithLifecycle()
        // Ignores the system font scale inside the sheet
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f,
            ),
        ) {
            val ticketState = state.value
            // A null state means no ticket is loaded yet; only the loading view shows until the
            // first non-null value arrives.
            if (ticketState == null) {
                displayLoading()
            } else {
                // Each user action is passed as a method reference to the view model, so this
                // composable holds no logic of its own.
                displayContent(
                    state = ticketState,
                    lottery = args.lottery,
                    onClose = viewModel::closeTicket,
                    onItemAction = viewModel::onItemClick,
                    onDetailsClick = viewModel::openGameLink,
                    onBetClick = viewModel::verifyTicketPurchase,
                    onCancelClick = viewModel::openTicketFlow,
                    onMelveDorClose = viewModel::resetMelveDorState,
                    onPromoBoxClick = viewModel::onPromoClicked,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the dialog is not a BottomSheetDialog.
        with(dialog as BottomSheetDialog) {
            with(behavior) {
                // Opens fully expanded; with skipCollapsed a downward drag hides the sheet instead
                // of stopping at the collapsed height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        with(viewModel) {
            BetErrorHandler(this@LobbyMelleDorFragment, this).observeAll()

            // Each event stream below maps to one handler, and all are registered after the bet
            // error handler.
            observeWithViewLifecycle(melveDorDetails) { closeScreen() }
            observeWithViewLifecycle(cancelEvent) { navigateUp() }
            observeWithViewLifecycle(deepLinkEvent) { openUri(it) }
            observeWithViewLifecycle(unknownPromoEvent) { navigateToEvtaVio() }
            observeWithViewLifecycle(promoDetailEvent) { showMessage(it) }
            observeWithViewLifecycle(promoUrlEvent) { openUrl(it) }
            observeWithViewLifecycle(melveDorSummary) { openGuide() }
            observeWithViewLifecycle(lotteryEvent) { navigateToMelleDor(it) }
            observeWithViewLifecycle(ticketFlowEvent) { navigateToResult(it) }
        }
    }

    private fun openGuide() {
        // Does nothing when there is no win-check host, as in closeScreen.
        getWinCheckHost()?.openGuide()
    }

    private fun closeScreen() {
        getWinCheckHost()?.close()
    }

    private fun navigateUp() {
        findNavController().popBackStackSafely()
    }

    private fun openUri(uri: Uri) {
        findNavController().navigateToUri(uri)
    }

    private fun navigateToEvtaVio() {
        findNavController().navigateToDirections(
            MelleDorDirections.defaultAction(),
        )
    }

    private fun showMessage(message: String) {
        // The string from promoDetailEvent is opened as a deep link with the current activity.
        findNavController().navigateToDeepLink(message, requireActivity())
    }

    private fun openUrl(url: String) {
        findNavController().navigateToUri(Uri.parse(url))
    }

    private fun navigateToMelleDor(ticket: LotteryTag) {
        // The lottery tag from lotteryEvent goes to the favourite list with the OVERVIEW summary
        // type.
        findNavController().navigateToDirections(
            MelleDorDirections.actionToFavouriteList(ticket, SummaryType.OVERVIEW),
        )
    }

    private fun navigateToResult(ticketAndFlow: TicketAndFlow) {
        // The flow, ticket and trackable betting flow are copied from the event into the online
        // board action's arguments.
        findNavController().navigateToDirections(
            MelleDorDirections.actionToOnlineBoard(
                ticketFlow = ticketAndFlow.flow,
                ticket = ticketAndFlow.ticket,
                trackableBettingFlow = ticketAndFlow.trackableBettingFlow,
            ),
        )
    }
}
