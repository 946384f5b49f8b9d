/*
 * Section title row with no key field: isSameSlot delegates to overlapsWith, so any change to
 * title, style, titleBackground, type or drawItemAppearance makes it a different slot.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawSectionTitleItem(
    val lotteryTag: LotteryTag,
    val type: GameType =GameType.CUSTOM,
    val style: TitleTextStyle = TitleTextStyle.BOLD,
    val title: String? = null,
    val titleBackground: Int? = null,
    var drawItemAppearance: BetPosition = BetPosition.MIDDLE): Slot {
    private val viewType = 101

    override val position get() = viewType

    override fun isSameSlot(other: Slot): Boolean = overlapsWith(other)

    override fun setPlacement(c: BetPosition) {
        this.drawItemAppearance = c
    }

    override fun overlapsWith(other: Slot): Boolean = this == other

}
