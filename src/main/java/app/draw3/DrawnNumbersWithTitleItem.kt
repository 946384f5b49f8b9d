package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawnNumbersWithTitleItem(
    val lotteryTag: LotteryTag,
    val numbers: List<Int>,
    override var drawItemAppearance: BetPosition): Slot {
    private val viewType: Int = 112

    override fun getId() = viewType

    override fun isSimilarPosition(other: Slot): Boolean = checkDistance(other)

    override fun setAttribute(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun checkDistance(other: Slot): Boolean = this == other
}
