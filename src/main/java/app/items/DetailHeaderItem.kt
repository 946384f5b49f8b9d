/*
 * Header row holding the name or id, the syndicate size and a background URL, with view type 0.
 */
package app.items

import app.board.items.ListItem
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

data class DetailHeaderItem(
    val nameOrId: String,
    val syndicateSize: SyndicateSize,
    val backgroundUrl: String
) : ListItem {

    override val viewType: Int = 0

    /**
     * Every DetailHeaderItem counts as the same item, so a change to any of its three fields is a
     * content change.
     */
    override fun isSameItem(other: ListItem): Boolean {
        return other is DetailHeaderItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return other == this
    }
}
