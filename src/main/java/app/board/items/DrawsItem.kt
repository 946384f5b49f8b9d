/*
 * Holds a lottery's draws with caption and appearance choices for one list row.
 */
package app.board.items

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawsItem(
    val lotteryTag: LotteryTag,
    val draws: Map<*, *>,
    val drawsCaptionType: DrawsCaptionType = DrawsCaptionType.TO_PLACE,
    val appearance: Appearance = Appearance.BOTTOM
) : ListItem {

    override fun isSameItem(other: ListItem) = other is DrawsItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 4
}
