/*
 * Builds the Rychla 6 result screen. The drawn numbers are cut into rows of 6, 3, 3, 3, 3, 3 and
 * 1, with the player's picks marked as guessed. The first row is shown under an order title. The
 * other six rows are paired two per line with order labels, and a ratio item for the whole draw
 * comes last. The layout indexes rows 0 to 6 directly, so the draw must yield all seven rows.
 */
package app.draw.item

import app.draw3.ColoredNumber
import app.draw3.DrawnNumbersItem
import app.draw3.DrawnNumbersRatioItem
import app.draw3.GameType
import app.draw3.LastNumberTextItem
import app.draw3.OrderTextItem
import app.draw3.Slot
import app.draw3.DrawSectionTitleItem
import app.draw3.TwoDrawnNumbersItem
import app.results.di.DrawableRes
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.Rychla6Draw

class Rychla6DrawProvider(
    private val draw: Rychla6Draw,
    private val selectedNumbers: List<Int>,
) : DrawProvider {

    /**
     * Marks selectedNumbers as guessed, and sets the extra flag only when exactly six numbers were
     * selected.
     */
    private fun makeRows(numbers: List<Int>): List<DrawnNumbersItem> {
        return convertNumbers(
            lotteryTag = LotteryTag.RYCHLA_6,
            numbers = numbers,
            guessedNumbers = selectedNumbers,
            splitStrategy = R6DrawnNumbersSplitStrategy,
            extra = selectedNumbers.size == 6
        )
    }

    override val rows: List<Slot>
        get() {
            val tag = LotteryTag.RYCHLA_6
            val numbers = makeRows(draw.numbers)
            // True when any ColoredNumber in the first row is flagged lastGuessed; a missing first
            // row or no flagged ball gives false.
            val isLastGuessed =
                numbers.firstOrNull()?.numbers?.any { it is ColoredNumber && it.lastGuessed }
                    ?: false

            // The title gets a highlight background only when isLastGuessed holds. The first row,
            // index 0, counts as order 1. The closing pair puts row 5, labelled 6, beside the
            // one-ball row 6, which is labelled with the value of the last drawn number.
            return listOf(
                DrawSectionTitleItem(
                    tag,
                    GameType.FIRST_ORDER,
                    titleBackground = if (isLastGuessed) DrawableRes.drawableSlot1 else null
                )
            ) +
                    numbers[0] +
                    let {
                        // For it = 2, rows 1 and 2 are labelled 2 and 3. For it = 4, rows 3 and 4
                        // are labelled 4 and 5. Only ColoredNumber entries are kept from each row.
                        listOf(2, 4).map {
                            TwoDrawnNumbersItem(
                                tag,
                                numbers[it - 1].numbers.filterIsInstance<ColoredNumber>(),
                                OrderTextItem(it),
                                numbers[it].numbers.filterIsInstance<ColoredNumber>(),
                                OrderTextItem(it + 1),
                            )
                        }
                    } +
                    TwoDrawnNumbersItem(
                        tag,
                        numbers[5].numbers.filterIsInstance<ColoredNumber>(),
                        OrderTextItem(6),
                        numbers[6].numbers.filterIsInstance<ColoredNumber>(),
                        LastNumberTextItem(draw.numbers.last()),
                    ) +
                    DrawnNumbersRatioItem(draw)
        }
}
