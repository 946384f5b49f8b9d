/*
 * Row of a draw's Selectable numbers with no key field: isSameSlot falls back to full equality, so
 * lotteryTag, numbers and placement must all match.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawnNumbersItem(
    val lotteryTag: LotteryTag,
    val numbers: List<Selectable>,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType = 102

    override val position get() = viewType

    override fun isSameSlot(other: Slot): Boolean = overlapsWith(other)

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other
}
