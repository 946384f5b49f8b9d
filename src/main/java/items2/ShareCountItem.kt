/*
 * Shows how many shares the user holds and what percentage of the syndicate's total shares that
 * is.
 */
package items2

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import app.defaults.percentOf
import app.board.items.ListItem
import app.items.UserSharesItem

class ShareCountItem(private val shareCount: Int, private val syndicateSize: SyndicateSize) : ItemSource {
    private val viewType: Int = 7

    override val items: List<ListItem> get() = listOfNotNull(
            if (shareCount <= 0) {
                null
            } else {
                UserSharesItem(shareCount, percentOf(shareCount, syndicateSize.totalShares))
            })

    override val count = viewType
}
