/*
 * Renders a board as two lines: the numbers joined by the localized separator, then the base price
 * multiplied by the board's amount multiplier, rounded and formatted through the price string
 * resource.
 */
package board.format

import android.content.Context
import app.bet.category.KenoBoard
import app.defaults.format
import app.defaults.round
import app.resources.StringIds
import app.theme3.joinWith
import java.math.BigDecimal

class PricedBoardFormatter(
    private val board: KenoBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        val primary = board.numbers.joinWith(context.getString(StringIds.numberSeparator))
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
