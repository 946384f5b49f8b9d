/*
 * List item holding a syndicateSize with view type 8; any two match as one row, and a different
 * size counts as changed content.
 */
package app.ticket.items

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

data class SyndicateSizeItem(
    val syndicateSize: SyndicateSize
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is SyndicateSizeItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 8
}
