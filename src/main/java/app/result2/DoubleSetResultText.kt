/*
 * Supplies three texts for a Sportka board result: the title is the board index, the description
 * is the second set's score and the action label is the first set's score.
 */
package app.result2

import android.content.Context
import app.lottery.results.SportkaBoardMatchingNumbers
import app.lottery.results.SportkaBoardResult
import app.resources.StringIds
import formatting.ResourceTextFormatter

class DoubleSetResultText(private val result: SportkaBoardResult) : TextProvider {
    override fun getTitle(context: Context): String = result.boardIndex.toString()

    override fun getDescription(context: Context): String = formatScore(result.secondSetMatchingNumbers, context)

    override fun getActionLabel(context: Context) = formatScore(result.firstSetMatchingNumbers, context)

    private fun formatScore(
        numbers: SportkaBoardMatchingNumbers,
        context: Context
    ): String {
        val matchingNumbers = ResourceTextFormatter.format(numbers.matchingNumbers, context)
        val additionalNumbers = numbers.additionalNumbers

        // With additional numbers, both values fill the resource string, and toInt drops any
        // fraction; a value of 1.0 shows as "1". Without them, only the formatted matching numbers
        // are returned.
        return if (additionalNumbers != null) {
            context.getString(StringIds.matching_numbers_with_additional, matchingNumbers, additionalNumbers.toInt().toString())
        } else matchingNumbers
    }
}
