/*
 * Description row for a syndicate with its id, size, number of combinations and draw date, shown
 * with view type 6.
 */
package app.items

import app.board.items.ListItem
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import java.time.LocalDateTime

data class SyndicateDescriptionItem(
    val syndicateId: String,
    val syndicateSize: SyndicateSize,
    val numberOfCombinations: Int,
    val drawDate: LocalDateTime
) : ListItem {

    override val viewType: Int = 6

    /**
     * Identity ignores the syndicate id, so a new id, size, count or draw date shows up only as a
     * content change.
     */
    override fun isSameItem(other: ListItem): Boolean {
        return other is SyndicateDescriptionItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return other == this
    }
}
