/*
 * A row of view type 11 pairing a result state with a draw date that may be null; all such rows
 * count as the same item, and content equality compares both the state and the date.
 */
package app.board.items

import java.time.LocalDateTime

data class BetResultStateItem(
    val state: BetResultState,
    val drawDate: LocalDateTime?
) : ListItem {

    override val viewType: Int = 11

    override fun isSameItem(other: ListItem): Boolean {
        return other is BetResultStateItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }

    enum class BetResultState {
        OPEN,
        OPEN_PAYABLE
    }
}
