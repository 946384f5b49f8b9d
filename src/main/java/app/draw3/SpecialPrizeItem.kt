package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class SpecialPrizeItem(
    val lotteryTag: LotteryTag,
    val code: String,
    val prize: String,
    val positionOnPage: Int,
    override var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType = 103

    override fun getId(): Int = viewType

    /**
     * Keyed by positionOnPage, so a new code or prize at the same place still matches.
     */
    override fun isSimilarPosition(other: Slot): Boolean {
        return other is SpecialPrizeItem && this.positionOnPage == other.positionOnPage
    }

    override fun setAttribute(c: BetPosition) {
        this.drawItemAppearance = c
    }

    /**
     * Compares all fields, including drawItemAppearance.
     */
    override fun checkDistance(other: Slot): Boolean {
        return other == this
    }
}
