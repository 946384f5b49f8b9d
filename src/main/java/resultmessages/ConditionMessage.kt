/*
 * Renders a Stastnych10BoardResult as its board index and its matching numbers, singling out the
 * king number when it was matched.
 */
package resultmessages

import android.content.Context
import app.lottery.results.Stastnych10BoardResult
import app.resources.StringIds
import app.defaults.fromHtmlText
import formatting.ResourceTextFormatter

class ConditionMessage(
    private val result: Stastnych10BoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        return result.boardIndex.toString()
    }

    override fun toText(context: Context): CharSequence {
        val king = result.kingNumber
        // The king template is used only when kingNumber is non-null and in matchingNumbers. For
        // example, king 7 with 7 among the matches fills the template with 7 and the remaining
        // numbers, which fromHtmlText then converts, while a null king gives the plain list.
        val prizeMatchingNumbersText = if (king != null && result.matchingNumbers.contains(king)) {
            val withoutKing = ResourceTextFormatter.format(result.getMatchingNumbersWithoutKing(), context)
            val text = context.getString(StringIds.matching_numbers_with_king, king, withoutKing)
            text.fromHtmlText()
        } else {
            ResourceTextFormatter.format(result.matchingNumbers, context)
        }
        return prizeMatchingNumbersText
    }
}
