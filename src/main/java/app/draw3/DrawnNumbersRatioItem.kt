/*
 * Row built from one Rychla6Draw; isSameSlot and overlapsWith both use data-class equality over
 * rychla6Draw and drawItemAppearance, so setPlacement changes what it matches.
 */
package app.draw3

import lottery.draw.Rychla6Draw

data class DrawnNumbersRatioItem(
    val rychla6Draw: Rychla6Draw,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType: Int = 113

    override val position get() = viewType

    override fun isSameSlot(other: Slot): Boolean = overlapsWith(other)

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other

}
