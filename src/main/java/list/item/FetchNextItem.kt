/*
 * Marks a fetch-next row, view type 3; both checks use full equality, so a new buttonState makes a
 * different item.
 */
package list.item

import app.ticket.model.ControlState
import app.ticket.model.RoundState

data class FetchNextItem(
    val listType: RoundState,
    val buttonState: ControlState
) : ListItem {

    override val viewType: Int
        get() = 3

    override fun areItemsTheSame(other: ListItem): Boolean {
        return this == other
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
