/*
 * Replaces each list entry matching the bet with a copy whose calleFenState has withLoading(true)
 * applied, and keeps every other entry as it is.
 */
package bet.repeat

import list.item.BetItem
import list.item.ListItem

class BetItemsMapper {
    fun mapItems(bet: BetItem, items: List<ListItem>): List<ListItem> {
        val state = bet.calleFenState
        // A null state stays null, because the safe call skips withLoading.
        val newBetState = bet.copy(calleFenState = state?.withLoading(true))

        return items.map {
            if (it.areItemsTheSame(bet)) {
                newBetState
            } else {
                it
            }
        }
    }
}
