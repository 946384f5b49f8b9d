/*
 * Turns the board screen's callbacks into navigation. Each override builds directions from its
 * argument and navigates. Selection results come back through the back stack into the view model.
 * Summary requests return to a summary screen already on the back stack rather than opening a new
 * one.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import app.defaults.navigateToDirections as navigateSafely
import app.model.title.InputType as SelectionItem
import app.ticketui2.OnlineBoardViewModel as BoardViewModel
import app.defaults.observeBackStackResult as observeResult
import terminalbet.R.id as Ids

class TerminalBetBoardFragment :
    BaseBoardFragment<BoardViewModel>(viewModelClass = BoardViewModel::class) {

    override fun listenForSelection() {
        // Results stored under this key for the board destination are passed to the view model as
        // a map from selection item to integer.
        observeResult(Ids.terminalBetBoardDestination, "KEY_TERMINAL_BOARD_SELECTION_RESULT") { selection: Map<SelectionItem, Int> ->
            viewModel.setSelection(selection)
        }
    }

    override fun openSelectionRequests(requests: List<SelectionRequest>) {
        val directions = BoardDirections.actionToSelection(requests.toTypedArray())
        findNavController().navigateSafely(directions)
    }

    override fun openTicketFlow(ticketFlow: TicketFlow) {
        val directions = BoardDirections.actionToTicketFlow(ticketFlow)
        findNavController().navigateSafely(directions)
    }

    override fun openLottery(lotteryTag: LotteryTag) {
        val directions = BoardDirections.actionToLottery(lotteryTag)
        findNavController().navigateSafely(directions)
    }

    override fun openTicketFlowStep(ticketFlow: TicketFlow) {
        val directions = BoardDirections.actionToTicketFlowStep(ticketFlow)
        findNavController().navigateSafely(directions)
    }

    override fun navigateToSummary(ticketFlow: TicketFlow) {
        // The cast throws if the flow's step is not a summary step. Summary types other than these
        // two end in an error.
        val destinationId = when ((ticketFlow.step as SummaryStep).summaryType) {
            SummaryType.OVERVIEW -> Ids.terminalBetOverviewFragment
            SummaryType.EDIT_TERMINAL -> Ids.editTerminalSummaryDestination
            else -> error("Unsupported flow: $ticketFlow")
        }
        // Passing false keeps the summary destination on the stack, so the user lands back on that
        // existing screen.
        findNavController().popBackStack(destinationId, false)
    }
}
