/*
 * Shows a tile draw's numbers under the MINI_RENTA tag as untitled ball rows of up to six.
 */
package app.draw.item

import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.TileDraw

class MiniRentaDrawProvider(
    private val draw: TileDraw,
) : DrawProvider {

    override val rows: List<Slot>
        get() {
            return convertNumbers(LotteryTag.MINI_RENTA, draw.numbers)
        }
}
