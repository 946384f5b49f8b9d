/*
 * Rebuilds the list, replacing each entry that matches the bet with a copy of that bet carrying
 * newState.
 */
package bet.repeat

import app.bet.ActionState
import list.item.BetItem
import list.item.ListItem

class BetStateUpdater {
    fun updateState(bet: BetItem, items: List<ListItem>, newState: ActionState): List<ListItem> = items.map {
        if (it.areItemsTheSame(bet)) {
            // The copy is made from the passed bet, not from the matched list entry.
            bet.copy(calleFenState = newState)
        } else {
            it
        }
    }
}
