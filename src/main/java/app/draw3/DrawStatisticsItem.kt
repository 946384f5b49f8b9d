/*
 * Statistics row tied to one draw: isSameSlot compares only drawId, so rows for the same draw
 * match even if their placement differs.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawStatisticsItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {
    private val viewType = 115

    override val position: Int get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other is DrawStatisticsItem && this.drawId == other.drawId
    }

    override fun setPlacement(c: BetPosition) {
        drawItemAppearance = c
    }

    /**
     * Unlike isSameSlot, data-class equality here also compares lotteryTag and drawItemAppearance.
     */
    override fun overlapsWith(other: Slot): Boolean = this == other
}
