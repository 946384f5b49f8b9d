/*
 * Shows the draw's numbers under the RYCHLE_KACKY tag as untitled ball rows of up to six.
 */
package app.draw.item

import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.EvenOddDraw

class RychleKackyDrawProvider(
    private val rychleKackyDraw: EvenOddDraw,
) : DrawProvider {

    override val rows: List<Slot>
        get() = convertNumbers(LotteryTag.RYCHLE_KACKY, rychleKackyDraw.numbers)
}
