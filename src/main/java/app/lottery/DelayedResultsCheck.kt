package app.lottery

import app.common.event.Event
import cz.garrimex.loterie.weltator.model.BetDrawResults
import kotlinx.coroutines.delay

/**
 * Waits out the results delay, emits an outcome event when any placed bet with a win is drawn,
 * then stores the results and refreshes the bets and the state.
 */
internal suspend fun DrawViewModel.delayedResultsCheck(results: BetDrawResults) {
    // The delay runs first, so nothing is emitted, saved or refreshed until it has passed.
    delay(DrawViewModel.RESULTS_DELAY.inWholeMilliseconds)

    // An empty list, or winning bets not yet drawn, emits no outcome event.
    if (results.placedBetWithWin.any { it.isDrawn }) {
        betOutcomeEvent.value = Event(results)
    }
    // The event goes out before the results are saved and refreshed.
    resultsStore.save(results)

    refreshBets()

    refreshState()
}
