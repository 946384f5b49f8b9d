/*
 * Renders a KenoBoardResult as its board index and, for the full text, its matching numbers
 * formatted by ResourceTextFormatter.
 */
package resultmessages

import android.content.Context
import app.lottery.results.KenoBoardResult
import formatting.ResourceTextFormatter

class FactorMessage(
    private val result: KenoBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): String {
        return ResourceTextFormatter.format(result.matchingNumbers, context)
    }
}
