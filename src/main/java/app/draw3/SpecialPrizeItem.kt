/*
 * Special prize row identified by positionOnPage: isSameSlot ignores code and prize, so new values
 * at the same position still count as the same slot.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class SpecialPrizeItem(
    val lotteryTag: LotteryTag,
    val code: String,
    val prize: String,
    val positionOnPage: Int,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType = 103

    override val position: Int get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other is SpecialPrizeItem && this.positionOnPage == other.positionOnPage
    }

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    /**
     * Full data-class equality, so placement set through setPlacement also counts here.
     */
    override fun overlapsWith(other: Slot): Boolean {
        return other == this
    }
}
