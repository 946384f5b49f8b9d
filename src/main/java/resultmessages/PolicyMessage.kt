/*
 * Renders a RychleKackyBoardResult as its board index for the short text and its matching numbers,
 * formatted by ResourceTextFormatter, for the full text.
 */
package resultmessages

import android.content.Context
import app.lottery.results.RychleKackyBoardResult
import formatting.ResourceTextFormatter

class PolicyMessage(
    private val result: RychleKackyBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): String {
        return ResourceTextFormatter.format(result.matchingNumbers, context)
    }
}
