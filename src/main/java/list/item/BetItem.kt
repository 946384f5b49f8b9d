/*
 * Models one bet row whose view type, identity and change payload come from its fields. Items
 * match by id, and contents use full data-class equality, so any field change counts as a change.
 */
package list.item

import app.bet.ActionState
import app.bet.SystemBetType
import app.lottery.model.GameStatusFilter
import app.ticket.model.TicketStatus
import app.ticket.model.TicketType
import bet.badge.DrawTime
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata

data class BetItem(
    val id: String,
    val boardCount: Int?,
    val status: GameStatusFilter,
    val durationType: TicketType,
    val lotteryTag: LotteryTag,
    val betType: TicketStatus,
    val badges: List<DrawTime>,
    val syndicateMetadata: SyndicateMetadata?,
    val systemBetType: SystemBetType?,
    val lastDrawId: String?,
    val calleFenState: ActionState?
) : ListItem {

    /**
     * OPEN or IN_PROGRESS gives 5, and every other TicketStatus gives 4.
     */
    override val viewType: Int get() = when (betType) {
        TicketStatus.OPEN, TicketStatus.IN_PROGRESS -> 5
        else -> 4
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is BetItem && other.id == id
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun getChangePayload(newItem: ListItem): Any? {
        if (newItem !is BetItem) return null
        // Only the repeat bet state differs: deliver it as a partial update
        return if (newItem.calleFenState != null && newItem.copy(calleFenState = calleFenState) == this) {
            BetPayload(newItem)
        } else {
            null
        }
    }
}
