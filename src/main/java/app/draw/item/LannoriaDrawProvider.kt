/*
 * Lays out a Lannoria draw as ball rows for the main numbers, then titled rows for the sums, then
 * one figures item at the very end.
 */
package app.draw.item

import app.draw3.ColoredNumber
import app.draw3.DrawFiguresWithTitleItem
import app.draw3.DrawnNumbersWithTitleItem
import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.LannoriaDraw

class LannoriaDrawProvider(
    private val lannoriaDraw: LannoriaDraw,
) : DrawProvider {

    override val rows: List<Slot>
        get() {
            val tag = LotteryTag.LANNORIA

            val mainNumbers = convertNumbers(tag, lannoriaDraw.numbers)
            // The sums go through the same conversion, so they are split into rows of up to six.
            // Each row is then rebuilt as a titled item that keeps only the ColoredNumber entries,
            // so entries of any other type are dropped.
            val sums = convertNumbers(tag, lannoriaDraw.sums)
                .map {
                    DrawnNumbersWithTitleItem(
                        tag,
                        it.numbers.filterIsInstance<ColoredNumber>(),
                        it.drawItemAppearance
                    )
                }

            // The figures item always comes last, even when the numbers or sums are empty.
            return mainNumbers + sums + listOf(
                DrawFiguresWithTitleItem(
                    LotteryTag.LANNORIA,
                    lannoriaDraw.figures,
                )
            )
        }
}
