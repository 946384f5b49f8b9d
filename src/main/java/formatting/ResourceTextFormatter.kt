package formatting

import android.content.Context
import app.resources.StringIds

/**
 * The matching numbers of a board result as the result texts show them: joined by the number
 * separator of the resources, or the no-matching-numbers text when none matched (ItemsMessage
 * joins its raw numbers itself).
 */
object ResourceTextFormatter {
    fun format(numbers: List<Int>, context: Context): String =
        if (numbers.isEmpty()) {
            context.getString(StringIds.noMatchingNumbers)
        } else {
            numbers.joinToString(separator = context.getString(StringIds.numberSeparator))
        }
}
