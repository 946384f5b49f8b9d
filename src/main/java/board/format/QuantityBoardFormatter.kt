/*
 * Builds a board's text from up to three lines: the selected sums, the labels of the chosen
 * figures, and the price, which is always present and always last.
 */
package board.format

import android.content.Context
import app.bet.category.LannoriaBoard
import app.resources.StringIds
import app.resources.StyleIds
import app.theme3.joinWith
import app.theme3.toLabel
import app.defaults.format
import app.defaults.round
import java.math.BigDecimal

class QuantityBoardFormatter(
    private val board: LannoriaBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        // The number of sums selects the plural form; this line is built even with no sums but is
        // appended only when sums exist.
        val sums = context.resources.getQuantityString(
            StyleIds.selectedSums, board.sums.size, board.sums.joinWith(context.getString(StringIds.numberSeparator))
        ) + "\n"
        // Labels are joined with the default ", " separator and end with a newline so the price
        // starts on its own line.
        val figures = board.figures.joinToString(
            postfix = "\n",
            transform = { it.toLabel(context) }
        )
        val price = basePrice
            .multiply(board.amountMultiplier)
            .round()
            .format(context, StringIds.priceFormat)
        return buildString {
            if (board.sums.isNotEmpty()) {
                append(sums)
            }

            if (board.figures.isNotEmpty()) {
                append(figures)
            }

            append(price)
        }
    }
}
