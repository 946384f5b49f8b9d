package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawStatisticsItem(
    val lotteryTag: LotteryTag,
    val drawId: Long,
    override var drawItemAppearance: BetPosition = BetPosition.MIDDLE
) : Slot {
    private val viewType = 115

    override fun getId(): Int = viewType

    /**
     * Matches on drawId alone, so lotteryTag and appearance changes keep the match.
     */
    override fun isSimilarPosition(other: Slot): Boolean {
        return other is DrawStatisticsItem && this.drawId == other.drawId
    }

    override fun setAttribute(c: BetPosition) {
        drawItemAppearance = c
    }

    /**
     * Includes drawItemAppearance in the comparison.
     */
    override fun checkDistance(other: Slot): Boolean = this == other
}
