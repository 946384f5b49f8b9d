/*
 * Handles the two ways out of a syndicate board step by passing the ticket flow to the view model
 * with a next-action choice, then acting on the event the view model emits. An overview event pops
 * back to the flow container, which stays on the stack. A next-step event opens the following
 * board through BoardActions.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import resources.R
import cz.garrimex.loterie.ticketui.flow.TicketFlow

@AndroidEntryPoint
class SyndicateBoardFragment : SyndicateBoardFragmentBase(
    SyndicateBoardsViewModel::class
) {

    override fun onBoardStep(ticketFlow: TicketFlow) {
        with(viewModel as SyndicateBoardsViewModel) {
            handleNextAction(
                nextAction = SyndicateBoardsViewModel.NextAction.NEXT_STEP,
                ticketFlow = ticketFlow
            )
        }
    }

    override fun onSummaryStep(ticketFlow: TicketFlow) {
        with(viewModel as SyndicateBoardsViewModel) {
            handleNextAction(
                nextAction = SyndicateBoardsViewModel.NextAction.OVERVIEW,
                ticketFlow = ticketFlow
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel as SyndicateBoardsViewModel) {
            observeWithViewLifecycle(overviewEvent) {
                navigateBack()
            }
            observeWithViewLifecycle(nextStepEvent) {
                navigateToBoard(it)
            }
        }
    }

    private fun navigateBack() {
        // Passing false keeps syndicateFlowContainerFragment itself and removes only the screens
        // above it.
        findNavController().popBackStack(R.id.syndicateFlowContainerFragment, false)
    }

    private fun navigateToBoard(ticketFlow: TicketFlow) {
        // Each next step pushes another board destination, carrying the flow the view model
        // emitted.
        val navigation = BoardActions.toBoard(ticketFlow)
        findNavController().navigateToDirections(navigation)
    }

}
