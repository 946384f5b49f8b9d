/*
 * Runs a two-step action keyed on the bet's calleFenState. A RepeatAvailable bet with no syndicate
 * metadata gets its price loaded as a Confirmation state, and a Confirmation bet is then placed.
 * Either result is written back into the list. A syndicate bet is instead published through result
 * as an Event. mapBetItems marks the bet as loading, and StateSource calls are delegated to the
 * submit view model.
 */
package bet.repeat

import androidx.lifecycle.MutableLiveData
import app.bet.ActionState
import app.bet.Confirmation
import app.bet.RepeatAvailable
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.common.event.Event
import list.item.BetItem
import list.item.ListItem
import resolve.Resolver

class CalleFenViewModel(
    private val submitBetErrorHandler: BetSubmitViewModel,
    private val setToConfirmationUseCase: BetPriceLoader,
    private val setLoadingUseCase: BetItemsMapper,
    private val syndicateDependency: Resolver,
    private val placeRepeatedBetUseCase: PlaceRepeatedBet,
    private val updateBetsUseCase: BetStateUpdater
): StateSource by submitBetErrorHandler {

    /**
     * Carries one-shot Events for observers, and setting value must happen on the main thread.
     */
    val result = MutableLiveData<Event<Any?>>()

    suspend fun placeBet(bet: BetItem, items: List<ListItem>): List<ListItem> {
        val betNewState: ActionState
        // This is the second step: a bet already in Confirmation is placed, and its returned state
        // replaces it in the list.
        if (bet.calleFenState is Confirmation) {
            betNewState = placeRepeatedBetUseCase(bet)
            return updateBetsUseCase.updateState(bet, items, betNewState)
        } else if (bet.calleFenState !is RepeatAvailable) {
            throw IllegalStateException("should be not possible")
        }

        if (bet.syndicateMetadata == null) {
            betNewState = setToConfirmationUseCase.loadPrice(bet)
            return updateBetsUseCase.updateState(bet, items, betNewState)
        } else {
            // Syndicate bets are handed over to the syndicate flow, items stay unchanged
            result.value = Event(syndicateDependency.resolve(bet.id))
        }
        // Only the syndicate branch reaches this return, so the caller gets its list back
        // unchanged.
        return items
    }

    suspend fun mapBetItems(bet: BetItem, items: List<ListItem>) = setLoadingUseCase.mapItems(bet, items)
}
