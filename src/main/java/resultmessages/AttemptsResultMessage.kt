/*
 * Renders a EurojackpotBoardResult: the short text is the board index, and the full text fills
 * matching_numbers_with_additional with the formatted primary and then secondary matching numbers.
 */
package resultmessages

import android.content.Context
import app.lottery.results.EurojackpotBoardResult
import app.resources.StringIds
import formatting.ResourceTextFormatter

class AttemptsResultMessage(
    private val result: EurojackpotBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): String {
        val primary = ResourceTextFormatter.format(result.primaryMatchingNumbers, context)
        val secondary = ResourceTextFormatter.format(result.secondaryMatchingNumbers, context)
        return context.getString(StringIds.matching_numbers_with_additional, primary, secondary)
    }
}
