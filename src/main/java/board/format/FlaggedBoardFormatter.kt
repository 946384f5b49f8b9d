/*
 * Formats a board as its numbers, then an optional line stating that the flagged game is played,
 * then the base price times the amount multiplier, rounded and formatted.
 */
package board.format

import android.content.Context
import app.bet.category.KingsBoard
import app.defaults.format
import app.defaults.round
import app.resources.StringIds
import app.theme3.joinWith
import java.math.BigDecimal

class FlaggedBoardFormatter(
    private val board: KingsBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        val primary = board.numbers.joinWith(context.getString(StringIds.numberSeparator))
        val price = basePrice
            .multiply(board.amountMultiplier)
            .round()
            .format(context, StringIds.priceFormat)
        // The newline is added together with the text, so when the flag is off there is no blank
        // line between the numbers and the price.
        val isKingsGameText = if (board.isKingsGamePlayed) "\n" + context.getString(StringIds.kingsGamePlayed) else ""
        return buildString {
            append(primary)
            append(isKingsGameText)
            append("\n")
            append(price)
        }
    }
}
