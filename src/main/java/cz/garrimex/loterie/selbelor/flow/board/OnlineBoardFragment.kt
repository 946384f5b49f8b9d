/*
 * Fragment for the online board step of the ticket flow: it reacts to view-model state callbacks
 * by navigating to the matching destination, and it reports screen views and errors to the
 * tracker. onCreate builds the screen provider from the flow's lottery tag, and onViewCreated then
 * attaches the tracker with it and starts observing errors. Summary steps leave the flow by
 * popping back to a fixed destination.
 */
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
import app.errors2.ProductProvider
import app.errors2.ThrowableErrorProvider
import app.lottery.util.describe
import app.model.enums.ProductDisplay
import app.screen.ScreenRoute
import app.ticketui2.OnlineBoardViewModel
import app.tracking4.ScreenTracker
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.R
import app.navigation3.TicketFlowDirections
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import app.model.title.InputType
import javax.inject.Inject

class OnlineBoardFragment :
    OnlineBoardHiltFragment<OnlineBoardViewModel>(OnlineBoardViewModel::class) {

    // region Other
    private lateinit var screenProvider: ProductProvider

    @Inject
    lateinit var tracker: ScreenTracker

    // endregion


    // region Rekakce aplikace na zmenu stavu ViewModelu

    override fun onRequestsChanged(requests: List<SelectionRequest>) {
        // The list is turned into an array because the selection action stores it with
        // putParcelableArray.
        val action = BoardActions.showNumberSelection(requests.toTypedArray<SelectionRequest>())
        findNavController().navigateToDirections(action)
    }

    override fun onDrawStep(ticketFlow: TicketFlow) {
        val action = TicketFlowDirections.toOnlineDraw(ticketFlow)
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
        // Only OVERVIEW and FAVOURITE_DETAIL have a return target, and any other summary type
        // throws IllegalStateException through error. The cast above throws ClassCastException
        // when the step is not a SummaryStep.
        val back = when (type) {
            SummaryType.OVERVIEW -> R.id.home
            SummaryType.FAVOURITE_DETAIL -> R.id.favoriteListFragment
            else -> error("Unsupported flow: $ticketFlow")
        }
        // Passing false keeps the target destination itself on the back stack and pops everything
        // above it.
        findNavController().popBackStack(back, false)
    }

    override fun onFlowReset() {
        // Registers onSelectionResult for results stored under this key for the online board
        // destination.
        observeBackStackResult(
            R.id.fragment_online_board,
            "KEY_ONLINE_BOARD_SELECTION_RESULT",
            ::onSelectionResult
        )
    }

    private fun onSelectionResult(result: Map<InputType, Int?>) {
        viewModel.fillRandomSelections(result)
    }

    // endregion


    // region Lifecycle aplikace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onViewCreated so it exists before tracker.attach and showError
        // read it. The view model's ticket flow lottery tag supplies both the screen tag and the
        // product game code.
        screenProvider = LotteryScreenProvider(
            lotteryTag = viewModel.ticketFlow.lotteryTag,
            postfix = "VyplnitSazku",
            type = ScreenRoute.GAME_DETAIL,
            productDisplay = ProductDisplay(
                verticalCode = VerticalCode.LOTERIE,
                gameCode = LotteryGameCode(viewModel.ticketFlow.lotteryTag)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenProvider)
        observeErrors()
    }

    // endregion


    // region Error reporting

    private fun observeErrors() {
        observeNonNull(viewModel.stateHolder.error, ::showError)
    }

    private fun showError(e: Throwable?) {
        if (e == null) {
            return
        }
        // describe reads the binding's error presentation, so this must run while the view binding exists.
        val description = describe(binding.adapter, e)
        tracker.track(ThrowableErrorProvider(screenProvider, e, description))
    }

    // endregion
}
