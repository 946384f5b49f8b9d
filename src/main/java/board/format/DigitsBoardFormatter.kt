/*
 * Formats a board as its numbers on one line and, on the next, the base price times the amount
 * multiplier, rounded and formatted.
 */
package board.format

import android.content.Context
import app.bet.category.LanvoNoBoard
import app.defaults.format
import app.defaults.round
import app.resources.StringIds
import java.math.BigDecimal

class DigitsBoardFormatter(
    private val board: LanvoNoBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        // The third value is always shown with two digits
        val numbers = board.numbers.mapIndexed { index, number ->
            if (index == 2) number.toString().padStart(2, '0') else number.toString()
        }
        val primary = numbers.joinToString(context.getString(StringIds.numberSeparator))
        val price = basePrice
            .multiply(board.amountMultiplier)
            .round()
            .format(context, StringIds.priceFormat)
        return buildString {
            append(primary)
            append("\n")
            append(price)
        }
    }
}
