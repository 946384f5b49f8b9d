/*
 * Represents a draw load failure as a Slot at position 110.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawErrorItem(
    val lotteryTag: LotteryTag,
    val throwable: Throwable,
    var loading: Boolean = false,
    var drawItemAppearance: BetPosition = BetPosition.SINGLE
) : Slot {

    override val position: Int = 110

    override fun setPlacement(position: BetPosition) {
        drawItemAppearance = position
    }

    override fun isSameSlot(other: Slot): Boolean {
        // Any two error items are the same slot, whatever their tag, throwable or loading state.
        return other is DrawErrorItem
    }

    override fun overlapsWith(other: Slot): Boolean {
        return this == other
    }
}
