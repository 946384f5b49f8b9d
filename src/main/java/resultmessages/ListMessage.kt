/*
 * Renders a LannoriaBoardResult: the full text fills matching_numbers_with_additional with the
 * formatted matching sums and the labels of the matched bet categories.
 */
package resultmessages

import android.content.Context
import app.lottery.results.LannoriaBoardResult
import app.resources.StringIds
import app.bet.category.BetCategory
import app.theme3.ifEmptyUse
import app.theme3.toLabel
import formatting.ResourceTextFormatter

class ListMessage(
    private val result: LannoriaBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): String {
        val sums = ResourceTextFormatter.format(result.matchingSums, context)
        val emptyText = context.getString(StringIds.no_matching_figures)
        val separator = context.getString(StringIds.matching_figures_separator)
        // Labels are joined with the separator from resources; when there are no matching figures
        // the join yields an empty string, which is why emptyText is passed to ifEmptyUse.
        val figures = result.matchingFigures.joinToString(separator) { it.formatItem(context) }
        val figuresOrEmpty = figures.ifEmptyUse(emptyText)
        return context.getString(StringIds.matching_numbers_with_additional, sums, figuresOrEmpty)
    }

    private fun BetCategory.formatItem(context: Context): CharSequence {
        return toLabel(context)
    }
}
