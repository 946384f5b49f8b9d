/*
 * Holds a favourite bet name for a lottery; a renamed entry still matches the same row but counts
 * as changed.
 */
package app.board.items

import cz.garrimex.loterie.lottery.LotteryTag

data class FavouriteBetNameItem(
    val name: String,
    val lotteryTag: LotteryTag
) : ListItem {

    override fun isSameItem(other: ListItem) = other is FavouriteBetNameItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 16
}
