/*
 * Shows a board's numbers joined by the localized separator as a single line, with no price or
 * other parts.
 */
package board.format

import android.content.Context
import app.bet.category.TorlaLinBoard
import app.resources.StringIds
import app.theme3.joinWith

class SingleListFormatter(private val board: TorlaLinBoard) : BoardFormatter {
    override fun format(context: Context): String {
        return board.numbers.joinWith(context.getString(StringIds.numberSeparator))
    }
}
