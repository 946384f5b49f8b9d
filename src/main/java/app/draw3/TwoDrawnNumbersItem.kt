/*
 * Pairs two lists of colored numbers, each with its own text item, as a Slot at position 114.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class TwoDrawnNumbersItem(
    val lotteryTag: LotteryTag,
    val firstNumbers: List<ColoredNumber>,
    val firstText: SealedItemBase,
    val secondNumbers: List<ColoredNumber>,
    val secondText: SealedItemBase,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {

    override val position: Int = 114

    override fun setPlacement(position: BetPosition) {
        drawItemAppearance = position
    }

    override fun isSameSlot(other: Slot): Boolean {
        // Identity and overlap coincide here: both need full data-class equality, including
        // placement and each number's flags.
        return overlapsWith(other)
    }

    override fun overlapsWith(other: Slot): Boolean {
        return this == other
    }
}
