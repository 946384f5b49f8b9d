/*
 * Joins the board's primary and secondary numbers separately with the localized separator and
 * passes both into one formatted string resource, primary as the first argument and secondary as
 * the second.
 */
package board.format

import android.content.Context
import app.bet.category.EuromilionyBoard
import app.resources.StringIds
import app.theme3.joinWith

class DualBoardFormatter(private val board: EuromilionyBoard) : BoardFormatter {
    override fun format(context: Context): String {
        val primary = board.primaryNumbers.joinWith(context.getString(StringIds.numberSeparator))
        val secondary = board.secondaryNumbers.joinWith(context.getString(StringIds.numberSeparator))
        return context.getString(StringIds.primaryAndSecondaryNumbers, primary, secondary)
    }
}
