/*
 * Produces one share-syndicate row for the wager, styled solid or not according to the previous
 * action.
 */
package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import app.board.items.ListItem
import app.items.ShareSyndicateItem

class WagerItem(private val wagerId: String, previousAction: ObreVexAction) : ItemSource {
    private val isSyndicateSolid: Boolean = previousAction.shareSyndicateSolid
    /**
     * A solid row gives view type 2, otherwise 5.
     */
    private val viewType: Int = if (isSyndicateSolid) 2 else 5

    override val items: List<ListItem> get() = listOf(
            ShareSyndicateItem(wagerId, isSyndicateSolid))

    override val count = viewType
}
