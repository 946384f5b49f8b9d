package app.draw3

import lottery.draw.Rychla6Draw

data class DrawnNumbersRatioItem(
    val rychla6Draw: Rychla6Draw,
    override var drawItemAppearance: BetPosition = BetPosition.MIDDLE ): Slot {
    private val viewType: Int = 113

    override fun getId() = viewType

    /**
     * There is no key field, so matching depends on Rychla6Draw's own equals and on
     * drawItemAppearance.
     */
    override fun isSimilarPosition(other: Slot): Boolean = checkDistance(other)

    override fun setAttribute(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun checkDistance(other: Slot): Boolean = this == other

}
