/*
 * Holds first and last draw dates, each with an optional slot; any two such entries are the same
 * row, changed only when a field differs.
 */
package app.board.items

import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate

data class DrawDateItem(
    val lotteryTag: LotteryTag,
    val firstDrawDate: LocalDate,
    val firstDrawPattern: DrawSlot?,
    val lastDrawDate: LocalDate,
    val lastDrawPattern: DrawSlot?
) : ListItem {

    override fun isSameItem(other: ListItem) = other is DrawDateItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 8
}
