/*
 * Describes a syndicate size as a pluralised column count, followed by the related lottery tag's
 * subtitle when there is one, joined with the localised list separator.
 */
package syndicate7

import android.content.Context
import app.board.NormalBoard
import app.board.SystemBoard
import app.resources.StyleIds
import app.resources3.StringIds
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import app.lottery.util2.getRelatedTag
import app.lottery.util2.getLotteryTagSubtitle

class SyndicateSizeLabel(
    private val syndicateSize: SyndicateSize,
    private val fallbackColumns: Int
) {

    private fun formatColumnsText(context: Context): String {
        // System boards use fallbackColumns, and any other board type throws.
        val numberOfColumns = when (syndicateSize.boardType) {
            is NormalBoard -> syndicateSize.numberOfColumns
            is SystemBoard -> fallbackColumns
            else -> throw IllegalStateException("other types not supported")
        }
        // The count is both the plural selector and the format argument, so 3 picks the form for 3
        // and inserts 3.
        return context.resources.getQuantityString(
            StyleIds.columnCount,
            numberOfColumns,
            numberOfColumns
        )
    }

    fun describe(context: Context): String {
        val columnsText = formatColumnsText(context)
        val tag = syndicateSize.lotteryTag.getRelatedTag()
        // With no related tag, the result is the columns text alone, with no trailing separator.
        return listOfNotNull(
            columnsText,
            if (tag != null) tag.getLotteryTagSubtitle(context) else null
        ).joinToString(separator = context.getString(StringIds.listSeparator))
    }
}
