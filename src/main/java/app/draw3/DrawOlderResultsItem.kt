/*
 * Older-results row for one draw: isSameSlot matches any DrawOlderResultsItem with the same
 * drawId, ignoring lotteryTag and placement.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawOlderResultsItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {
    /**
     * Declared in the body rather than the constructor, so equals and hashCode ignore it.
     */
    private val viewType2: Int = 107

    override val position: Int get() = viewType2

    override fun isSameSlot(other: Slot): Boolean {
        return other is DrawOlderResultsItem && this.drawId == other.drawId
    }

    override fun setPlacement(c: BetPosition) {
        drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other
}
