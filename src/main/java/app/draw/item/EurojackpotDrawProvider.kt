/*
 * Builds the Eurojackpot layout as two titled sections: the primary numbers under a first-draw
 * title, then the secondary numbers under a second-draw title. Each section is split into rows of
 * up to six, and the order of concatenation is the display order.
 */
package app.draw.item

import app.draw3.GameType
import app.draw3.Slot
import app.draw3.DrawSectionTitleItem
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.EurojackpotDraw

class EurojackpotDrawProvider(
    private val eurojackpotDraw: EurojackpotDraw,
) : DrawProvider {

    override val rows: List<Slot>
        get() {
            val tag = LotteryTag.EUROJACKPOT

            return listOf(DrawSectionTitleItem(tag, GameType.FIRST_DRAW)) +
                    convertNumbers(tag, eurojackpotDraw.primaryNumbers) +
                    listOf(DrawSectionTitleItem(tag, GameType.SECOND_DRAW)) +
                    convertNumbers(tag, eurojackpotDraw.secondaryNumbers)
        }
}
