/*
 * Row of ColoredNumber values whose drawItemAppearance has no default, so callers must pass a
 * placement; isSameSlot and overlapsWith both use full data-class equality.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawnNumbersWithTitleItem(
    val lotteryTag: LotteryTag,
    val numbers: List<ColoredNumber>,
    var drawItemAppearance: BetPosition): Slot {
    private val viewType: Int = 112

    override val position get() = viewType

    override fun isSameSlot(other: Slot): Boolean = overlapsWith(other)

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other
}
