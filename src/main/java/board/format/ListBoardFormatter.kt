/*
 * Shows a board as just its numbers joined by the localized separator, with no price line.
 */
package board.format

import android.content.Context
import app.bet.category.MiniRentaBoard
import app.resources.StringIds
import app.theme3.joinWith

class ListBoardFormatter(private val board: MiniRentaBoard) : BoardFormatter {
    override fun format(context: Context): String {
        return board.numbers.joinWith(context.getString(StringIds.numberSeparator))
    }
}
