/*
 * Fills one string resource with two lists, the primary numbers then the secondary numbers, each
 * joined separately with the localized separator before being passed as format arguments.
 */
package board.format

import android.content.Context
import app.bet.category.EurojackpotBoard
import app.resources.StringIds
import app.theme3.joinWith

class SplitBoardFormatter(private val board: EurojackpotBoard) : BoardFormatter {
    override fun format(context: Context): String {
        val primary = board.primaryNumbers.joinWith(context.getString(StringIds.numberSeparator))
        val secondary = board.secondaryNumbers.joinWith(context.getString(StringIds.numberSeparator))
        return context.getString(StringIds.primaryAndSecondaryNumbers, primary, secondary)
    }
}
