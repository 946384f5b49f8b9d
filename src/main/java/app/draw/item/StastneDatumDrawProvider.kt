/*
 * Shows the draw's numbers under the STASTNE_DATUM tag as untitled ball rows of up to six, with no
 * highlighting.
 */
package app.draw.item

import app.draw3.Slot
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.SmallHighDraw

class StastneDatumDrawProvider(
    private val stastneDatumDraw: SmallHighDraw,
) : DrawProvider {

    override val rows: List<Slot>
        get() {
            return convertNumbers(LotteryTag.STASTNE_DATUM, stastneDatumDraw.numbers)
        }
}
