/*
 * Always produces one description row that combines the syndicate's wager id, size and deadline
 * with the given share count.
 */
package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.board.items.ListItem
import app.items.SyndicateDescriptionItem

class SharesItem(private val syndicate: ObreVex, private val shareCount: Int) : ItemSource {
    private val viewType: Int = 8

    override val items: List<ListItem> get() = listOf(
        SyndicateDescriptionItem(
            syndicate.wagerId,
            syndicate.size,
            shareCount,
            syndicate.deadlineToJoin
        )
    )

    /**
     * count exposes the view type, 8.
     */
    override val count = viewType
}
