/*
 * Shows one remaining-shares row using the ticket's lottery tag, the syndicate's total share count
 * and its unsold shares.
 */
package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.board.items.ListItem
import app.items.RemainingSharesItem

class SyndicateInfoItem(private val syndicate: ObreVex) : ItemSource {
    /**
     * count reports this view type, 3.
     */
    private val viewType: Int = 3

    override val items: List<ListItem> get() = listOf(
            RemainingSharesItem(
                    syndicate.ticket.lotteryTag,
                    syndicate.size.totalShares,
                    syndicate.unsoldShares))

    override val count = viewType
}
