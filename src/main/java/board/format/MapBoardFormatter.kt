/*
 * Formats a board as its numbers, a newline, then a second part chosen by board type: one line per
 * combination, the base price, or nothing.
 */
package board.format

import android.content.Context
import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.defaults.format
import app.defaults.round
import app.resources.StringIds
import app.theme3.joinWith
import java.math.BigDecimal

class MapBoardFormatter(
    private val board: KasickaBoard,
    private val basePrice: BigDecimal
) : BoardFormatter {
    override fun format(context: Context): String {
        val primary = board.numbers.joinWith(context.getString(StringIds.numberSeparator))
        val secondaryInfo = when (board.boardType) {

            // Only entries with a value above zero are kept, each written through the combination
            // string resource as key and value; for example {3=2, 4=0} yields a single line for
            // key 3.
            CombiBoard -> board.combinationMultipliers.asSequence()
                .filter { it.value > 0 }
                .joinToString(separator = "\n") { context.getString(
                    StringIds.combinationBet,
                    it.key,
                    it.value
                ) }


            // The base price is shown without any multiplier here.
            For3Board, For4Board, For5Board -> basePrice.round()
                .format(context, StringIds.priceFormat)

            else -> ""
        }
        // For types with an empty second part, the text still ends with the newline.
        return buildString {
            append(primary)
            append("\n")
            append(secondaryInfo)
        }
    }
}
