/*
 * Describes a syndicate as a column count and an optional lottery subtitle, joined by a separator
 * from resources.
 */
package app.syndicate.label

import android.content.Context
import app.board.NormalBoard
import app.board.SystemBoard
import app.lottery.util2.getRelatedTag
import app.lottery.util2.getLotteryTagSubtitle
import app.resources.StyleIds
import app.resources3.SyndicateResourceIds.StringIds
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

class SyndicateSizeLabel(private val syndicateSize: SyndicateSize, fallbackColumns: Int) {

    /**
     * Normal boards use the syndicate's own column count and system boards use the fallback given
     * by the caller; any other board type throws at construction.
     */
    private val numberOfColumns: Int = when (syndicateSize.boardType) {
        is NormalBoard -> syndicateSize.numberOfColumns
        is SystemBoard -> fallbackColumns
        else -> error("other types not supported")
    }

    fun getDescription(context: Context): String {
        // Null when the tag has no related tag, and the subtitle is then left out.
        val lotteryTag = syndicateSize.lotteryTag.getRelatedTag()?.run {
            this.getLotteryTagSubtitle(context = context)
        }
        // numberOfColumns both picks the plural form and fills the number in.
        val columns = context.resources.getQuantityString(
            StyleIds.quantityStyleId,
            numberOfColumns,
            numberOfColumns
        )
        // listOfNotNull drops a missing subtitle, so the result is then just the columns text with
        // no separator.
        val items = listOfNotNull(
            columns,
            lotteryTag,
        )
        val formatter = context.getString(StringIds.listSeparator)
        return items.joinToString(separator = formatter)
    }
}
