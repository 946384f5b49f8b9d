/*
 * Shows both Sportka draw sets, each under its own section title. In each set, the additional
 * number is appended after the main numbers and colored.
 */
package app.draw.item

import app.draw3.GameType
import app.draw3.Slot
import app.draw3.DrawSectionTitleItem
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.DrawSet
import lottery.draw.SportkaDraw

class SportkaDrawProvider(
    private val draw: SportkaDraw,
) : DrawProvider {

    private fun makeRows(drawSet: DrawSet?): List<Slot> {
        val mainNumbers = drawSet?.numbers ?: listOf()
        val additionalNumbers = listOfNotNull(drawSet?.additionalNumber)
        // Index 6 is colored, which is the additional number when a set has six main numbers; six
        // main numbers plus one additional give rows of 6 and 1. A null set gives no rows, so its
        // title stands alone.
        return convertNumbers(LotteryTag.SPORTKA, mainNumbers + additionalNumbers, listOf(6))
    }

    override val rows: List<Slot>
        get() {
            val tag = LotteryTag.SPORTKA

            return listOf(DrawSectionTitleItem(tag, GameType.FIRST_SET)) +
                    makeRows(draw.firstDrawSet) +
                    listOf(DrawSectionTitleItem(tag, GameType.SECOND_SET)) +
                    makeRows(draw.secondDrawSet)
        }

    companion object
}
