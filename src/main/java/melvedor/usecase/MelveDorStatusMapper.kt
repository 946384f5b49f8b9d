/*
 * Marks the state of one wager's entry in a list, returning a new list with all other items
 * unchanged.
 */
package melvedor.usecase

import app.placement.PlacementState
import app.placement.MelveDor as QuickBet
import app.placement.MelveDorInfo
import app.placement.nextState

class MelveDorStatusMapper {

    fun applyConfirmingState(
        items: List<QuickBet>,
        wager: MelveDorInfo,
        confirming: Boolean,
    ): List<QuickBet> {
        return items.map { item ->
            if (item.info.id == wager.id) {
                // While confirming, the state is set to CONFIRMING; otherwise it moves one step on
                // through nextState. Every item with a matching id is changed.
                item.copy(
                    state = if (!confirming) item.state.nextState()
                    else PlacementState.CONFIRMING
                )
            } else {
                item
            }
        }
    }
}
