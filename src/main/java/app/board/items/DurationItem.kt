/*
 * Holds a lottery's duration, draw pattern and optional first-draw slot; any two such entries are
 * one row, unchanged only if all fields match.
 */
package app.board.items

import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag

data class DurationItem(
    val lotteryTag: LotteryTag,
    val duration: Int,
    val drawPattern: List<*>,
    val firstDrawPattern: DrawSlot?,
    val appearance: Appearance
) : ListItem {

    override fun isSameItem(other: ListItem) = other is DurationItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 5
}
