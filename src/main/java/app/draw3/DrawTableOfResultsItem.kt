/*
 * Results-table row for one draw; isSameSlot keys on drawId alone, while overlapsWith compares
 * every constructor property, including isTableOfResultsAvailable, title and the mutable
 * drawItemAppearance.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawTableOfResultsItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    val isTableOfResultsAvailable: Boolean,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE,
    val title: DisplayMode = DisplayMode.TABLE
): Slot {

    /**
     * Kept out of the constructor, so equals ignores it; position returns 106 for every instance.
     */
    private val viewType: Int = 106

    override val position: Int get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other is DrawTableOfResultsItem && this.drawId == other.drawId
    }

    override fun setPlacement(c: BetPosition) {
         drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other
}
