/*
 * Produces the detail header row from the syndicate's display name, its size and a thumbnail. The
 * thumbnail is built from the wager id and the size's lottery tag.
 */
package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.items.DetailHeaderItem
import app.board.items.ListItem
import app.cylalix.mapping.ThumbnailConverter

class SyndicateHeaderItem(private val syndicate: ObreVex, private val thumbnailConverter: ThumbnailConverter) : ItemSource {

    /**
     * View type 0 is the value that count reports.
     */
    private var viewType: Int = 0

    override val items: List<ListItem> get() = listOf(
            DetailHeaderItem(
                    syndicate.name ?: syndicate.id,
                    syndicate.size,
                    thumbnailConverter.buildThumbnail(syndicate.wagerId, syndicate.size.lotteryTag)))

    override val count = viewType
}
