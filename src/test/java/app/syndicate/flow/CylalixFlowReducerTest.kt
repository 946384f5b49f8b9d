/*
 * Checks the syndicate creation reducer, which takes a flow and a finished step and returns the
 * flow at its next step. The forward test applies four step events to one flow and records the
 * step after each. The edit test starts at the overview, opens an edit, and checks that finishing
 * the edit goes back to the overview.
 */
package app.syndicate.flow

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticket.syndicate.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The steps of creating a syndicate: forward from draw type to the overview, and edits from the overview back to it. */
class CylalixFlowReducerTest {
    private val reducer = CylalixFlowReducer()

    @Test
    fun creatingWalksDrawTypeSizeBoardsTypeAndShareToTheOverview() {
        var flow = CylalixFlow(LotteryTag.SPORTKA, Step.DRAW_TYPE)
        val steps = listOf(
            SyndicateFlowStep.DRAW_DONE, SyndicateFlowStep.SIZE_DONE,
            SyndicateFlowStep.BOARDS_DONE, SyndicateFlowStep.TYPE_AND_SHARE_DONE,
        ).map { flow = reducer.reduce(flow, it); flow.step }

        assertEquals(listOf(Step.SYNDICATE_SIZE, Step.BOARDS, Step.TYPE_AND_SHARE, Step.OVERVIEW), steps)
    }

    @Test
    fun anEditFromTheOverviewOpensItsStepAndThenReturnsToTheOverview() {
        val editing = reducer.reduce(CylalixFlow(LotteryTag.EUROJACKPOT, Step.OVERVIEW), SyndicateFlowStep.EDIT_SIZE)

        assertEquals(Step.SYNDICATE_SIZE, editing.step)
        // In the forward test SIZE_DONE moves on to the boards; with this flag set, the same event
        // returns to the overview instead.
        assertTrue(editing.fromOverView)
        assertEquals(Step.OVERVIEW, reducer.reduce(editing, SyndicateFlowStep.SIZE_DONE).step)
    }
}
