/*
 * Holds one board row of a list, with its price and optional combination count.
 */
package app.board.items

import app.board.Board
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

data class BoardItem(
    val index: Int,
    val appearance: Appearance,
    val board: Board,
    val lotteryTag: LotteryTag,
    val basePrice: BigDecimal,
    val numberOfCombinations: Int? = null
) : ListItem {

    /**
     * Identity rests on index alone, so an edited board still matches its old row.
     */
    override fun isSameItem(other: ListItem) = other is BoardItem && index == other.index
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 0
}
