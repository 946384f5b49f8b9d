/*
 * Maps a syndicate-flow action to the next step and returns a copy of the flow. Only the action
 * and the fromOverView flag decide the result; the current step is never checked.
 */
package app.syndicate.flow

import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow

class CylalixFlowReducer : SyndicateFlowReducer {
    override fun reduce(currentFlow: CylalixFlow, action: SyndicateFlowStep): CylalixFlow {
        return when {
            // This check comes first, so once fromOverView is set, every action returns to
            // OVERVIEW and the flag stays set. For example, EDIT_SIZE followed by SIZE_DONE lands
            // on OVERVIEW, not BOARDS.
            currentFlow.fromOverView -> { currentFlow.copy(step = Step.OVERVIEW) }
            action == SyndicateFlowStep.DRAW_DONE -> { currentFlow.copy(step = Step.SYNDICATE_SIZE) }
            action == SyndicateFlowStep.SIZE_DONE -> { currentFlow.copy(step = Step.BOARDS) }
            action == SyndicateFlowStep.BOARDS_DONE -> { currentFlow.copy(step = Step.TYPE_AND_SHARE) }
            action == SyndicateFlowStep.TYPE_AND_SHARE_DONE -> { currentFlow.copy(step = Step.OVERVIEW) }
            // Each edit action jumps to its step and sets the flag. An unlisted action without the
            // flag throws IllegalStateException.
            action == SyndicateFlowStep.EDIT_DRAW -> { currentFlow.copy(step = Step.DRAW_TYPE, fromOverView = true) }
            action == SyndicateFlowStep.EDIT_SIZE -> { currentFlow.copy(step = Step.SYNDICATE_SIZE, fromOverView = true) }
            action == SyndicateFlowStep.EDIT_BOARDS -> { currentFlow.copy(step = Step.BOARDS, fromOverView = true) }
            action == SyndicateFlowStep.EDIT_TYPE_AND_SHARE -> { currentFlow.copy(step = Step.TYPE_AND_SHARE, fromOverView = true) }
            else -> error("Unknown combination of $action and $currentFlow")
        }
    }
}
