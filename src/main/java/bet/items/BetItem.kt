package bet.items

import cz.garrimex.loterie.bettingapi.model.request.evtavio.GroupRequest
import cz.garrimex.loterie.ticket.Ticket

/**
 * Represents a Bet item in the list.
 */
data class BetItem(
    val ticket: Ticket,
    val group: GroupRequest,
) : BetItemBase {

    // view type of a bet row
    override val viewType: Int
        get() = 2

    /**
     * Rows match by ticket id alone, so a changed group still counts as the same row.
     */
    override fun isSameItem(otherItem: BetItemBase) =
        otherItem is BetItem && otherItem.ticket.id == ticket.id

    override fun isContentSame(otherItem: BetItemBase) = otherItem == this

}
