/*
 * List item holding a syndicateType with view type 9; any two match as one row, and a different
 * type counts as changed content.
 */
package app.ticket.items

import cz.garrimex.loterie.ticket.syndicate.SyndicateType

data class SyndicateTypeItem(
    val syndicateType: SyndicateType
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is SyndicateTypeItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 9
}
