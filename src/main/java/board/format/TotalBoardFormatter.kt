/*
 * Renders a board as its numbers joined by the localized separator, then on a new line the base
 * price multiplied by the board's amount multiplier, rounded and formatted with the price string.
 */
package board.format

import android.content.Context
import app.bet.category.AllOrNothingBoard
import app.defaults.format
import app.defaults.round
import app.resources.StringIds
import app.theme3.joinWith
import java.math.BigDecimal

class TotalBoardFormatter(
    private val board: AllOrNothingBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        val boardType = board.numbers.joinWith(context.getString(StringIds.numberSeparator))
        val price = basePrice
            .multiply(board.amountMultiplier)
            .round()
            .format(context, StringIds.priceFormat)
        return buildString {
            append(boardType)
            append("\n")
            append(price)
        }
    }
}
