package cz.garrimex.loterie.selbelor.flow.board

import android.os.Bundle
import android.view.View
import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.errors2.LotteryScreenProvider
import app.errors.ScreenProvider
import app.errors2.ThrowableErrorProvider
import app.lottery.util.describe
import app.model.enums.ProductDisplay
import app.screen.ScreenRoute
import app.ticketui2.OnlineBoardViewModel
import app.tracking4.ScreenTracker
import app.tracking.track
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.R
import cz.garrimex.loterie.selbelor.flow.draw.DrawNavigation
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import javax.inject.Inject

class OnlineBoardFragment :
    OnlineBoardHiltFragment<OnlineBoardViewModel>(viewModelKClass = OnlineBoardViewModel::class) {

    // region Other
    private lateinit var screenProvider: ScreenProvider

    @Inject
    lateinit var tracker: ScreenTracker

    // endregion


    // region Rekakce aplikace na zmenu stavu ViewModelu

    override fun onRequestsChanged(requests: List<SelectionRequest>) {
        // The bundle needs an array, so the list is copied with toTypedArray.
        val action = BoardActions.showNumberSelection(requests.toTypedArray<SelectionRequest>())
        findNavController().navigateToDirections(action)
    }

    override fun onDrawStep(ticketFlow: TicketFlow) {
        val action = DrawNavigation.showTicketFlow(ticketFlow)
        findNavController().navigateToDirections(action)
    }

    override fun onTagChanged(lotteryTag: LotteryTag) {
        val action = BoardActions.showBoardHelp(lotteryTag)
        findNavController().navigateToDirections(action)
    }

    override fun onBoardStep(ticketFlow: TicketFlow) {
        val action = BoardActions.showDrawFlow(ticketFlow)
        findNavController().navigateToDirections(action)
    }

    override fun onSummaryStep(ticketFlow: TicketFlow) {
        // vraceni se zpet z tiketflow
        val type = (ticketFlow.step as SummaryStep).summaryType
        // OVERVIEW returns to the main screen and FAVOURITE_DETAIL to the favourite list. Any
        // other summary type throws IllegalStateException.
        val back = when (type) {
            SummaryType.OVERVIEW -> R.id.mainFragment
            SummaryType.FAVOURITE_DETAIL -> R.id.favoriteListFragment
            else -> error("Unsupported flow: $ticketFlow")
        }
        // With inclusive = false, the target screen stays on the back stack and everything above
        // it is popped.
        findNavController().popBackStack(back, false)
    }

    override fun onFlowReset() {
        // Picks up the selection result that the number selection screen sends back to the online
        // board under this key.
        observeBackStackResult(
            toId = R.id.fragment_online_board,
            keyId = "KEY_ONLINE_BOARD_SELECTION_RESULT",
            onResult = ::onSelectionResult
        )
    }

    private fun onSelectionResult(result: Map<String, Any?>) {
        viewModel.updateSelection(result)
    }

    // endregion


    // region Lifecycle aplikace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is built in onCreate because onViewCreated and error reporting read it.
        // screenProvider is lateinit, so reading it earlier throws.
        screenProvider = LotteryScreenProvider(
            lotteryTag = viewModel.ticketFlow.lotteryTag,
            name = "VyplnitSazku",
            route = ScreenRoute.GAME_DETAIL,
            productDisplay = ProductDisplay(
                vertical = VerticalCode.LOTERIE,
                lotteryGameCode = LotteryGameCode(viewModel.ticketFlow.lotteryTag)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached to viewLifecycleOwner, so it follows each new view rather than the fragment
        // instance.
        tracker.attach(viewLifecycleOwner, screenProvider)
        observeErrors()
    }

    // endregion


    // region Error reporting

    private fun observeErrors() {
        observeNonNull(viewModel.errorHandler.errors, ::showError)
    }

    private fun showError(e: Throwable?) {
        // Null errors are ignored; only non-null ones are described and tracked.
        if (e == null) {
            return
        }
        // describe uses binding.root, so this must run while the view binding exists.
        val description = describe(binding.root, e)
        tracker.track(ThrowableErrorProvider(screenProvider, e, description))
    }

    // endregion
}
