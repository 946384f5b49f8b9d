/*
 * Shows a list of figures for a lottery as a Slot at position 111, defaulting to the MIDDLE
 * placement.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawFiguresWithTitleItem(
    val lotteryTag: LotteryTag,
    val figures: List<Int>,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {

    override val position: Int = 111

    override fun setPlacement(position: BetPosition) {
        drawItemAppearance = position
    }

    override fun isSameSlot(other: Slot): Boolean {
        // Counts as the same slot when the figures match in order, ignoring tag and placement.
        return other is DrawFiguresWithTitleItem && figures == other.figures
    }

    override fun overlapsWith(other: Slot): Boolean {
        return other == this
    }
}
