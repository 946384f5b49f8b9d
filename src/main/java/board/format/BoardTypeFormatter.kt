/*
 * Turns a board into one localized label chosen by its board type, with one string resource per
 * listed type; any other type falls back to the board's numbers joined by the localized separator.
 */
package board.format

import android.content.Context
import app.bet.category.BraraRexBoard
import app.board.BlueBoard
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.RedBoard
import app.board.SymbolBoard
import app.resources.StringIds
import app.theme3.joinWith

class BoardTypeFormatter(private val board: BraraRexBoard) : BoardFormatter {
    override fun format(context: Context): String {
        // A board type that is not listed here shows its numbers instead of a label until it gets
        // its own branch.
        return when(board.boardType) {
            RedBoard -> context.getString(StringIds.braraRexRed)
            BlueBoard -> context.getString(StringIds.braraRexBlue)
            GreenBoard -> context.getString(StringIds.braraRexGreen)
            SymbolBoard -> context.getString(StringIds.braraRexSymbol)
            HighBoard -> context.getString(StringIds.braraRexHigh)
            LowBoard -> context.getString(StringIds.braraRexLow)
            else -> board.numbers.joinWith(context.getString(StringIds.numberSeparator))
        }
    }
}
