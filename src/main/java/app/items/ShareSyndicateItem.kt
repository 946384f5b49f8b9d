/*
 * Share row for a wager, whose solid flag picks its view type.
 */
package app.items

import app.board.items.ListItem

data class ShareSyndicateItem(
    val wagerId: String,
    val isSolid: Boolean
) : ListItem {

    /**
     * Solid uses view type 4 and non-solid uses 5, so the two variants get distinct view types.
     */
    override val viewType: Int = if (isSolid) 4 else 5

    override fun isSameItem(other: ListItem): Boolean = other is ShareSyndicateItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
