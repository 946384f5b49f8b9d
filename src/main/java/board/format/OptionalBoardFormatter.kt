/*
 * Shows a board's numbers joined by the localized separator, or an empty string when the board has
 * no number list.
 */
package board.format

import android.content.Context
import app.bet.category.R6Board
import app.resources.StringIds
import app.theme3.joinWith

class OptionalBoardFormatter(private val board: R6Board) : BoardFormatter {
    override fun format(context: Context): String {
        return board.numbers?.joinWith(context.getString(StringIds.numberSeparator)).orEmpty()
    }
}
