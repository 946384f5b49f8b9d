package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawnNumbersItem(
    val lotteryTag: LotteryTag,
    val numbers: List<Int>,
    override var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType = 102

    override fun getId() = viewType

    /**
     * Any change to numbers, including their order, means no match.
     */
    override fun isSimilarPosition(other: Slot): Boolean = checkDistance(other)

    override fun setAttribute(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun checkDistance(other: Slot): Boolean = this == other
}
