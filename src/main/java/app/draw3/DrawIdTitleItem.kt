/*
 * Shows a draw id title for a lottery as a Slot at position 108.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawIdTitleItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {

    override val position: Int = 108

    override fun setPlacement(position: BetPosition) {
        drawItemAppearance = position
    }

    override fun isSameSlot(other: Slot): Boolean {
        return other is DrawIdTitleItem && drawId == other.drawId
    }

    override fun overlapsWith(other: Slot): Boolean {
        // Overlap requires equal tag, drawId and current placement, while isSameSlot compares only
        // drawId.
        return this == other
    }
}
