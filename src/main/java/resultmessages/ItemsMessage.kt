/*
 * Renders a WeltaTorBoardResult as its board index and a comma-joined list of its matching
 * numbers.
 */
package resultmessages

import android.content.Context
import app.lottery.results.WeltaTorBoardResult
import app.resources.StringIds

class ItemsMessage(
    private val result: WeltaTorBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): String {
        // joinToString's default separator turns [4, 9] into "4, 9", and an empty list shows
        // noMatchingNumbers instead.
        return when (result.matchingNumbers.isNotEmpty()) {
            true -> result.matchingNumbers.joinToString()
            false -> context.getString(StringIds.noMatchingNumbers)
        }
    }
}
