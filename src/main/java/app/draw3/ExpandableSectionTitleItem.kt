/*
 * Expandable section header for one draw; isSameSlot matches on drawId only, so a copy with
 * isExpanded toggled is the same slot, while overlapsWith treats it as different.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class ExpandableSectionTitleItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    val isExpanded: Boolean,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE): Slot {
    private val viewType = 109

    override val position get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other is ExpandableSectionTitleItem && this.drawId == other.drawId
    }

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other
}
