/*
 * Row for a board with its combination count and attached addon lottery, shown with view type 10.
 */
package app.items

import app.board.items.ListItem
import app.bets.model.AddonLottery
import app.board.Board

internal data class SystemBoardItem(
    val board: Board,
    val numberOfCombinations: Int,
    val addonLottery: AddonLottery
) : ListItem {

    override val viewType: Int = 10

    /**
     * Unlike NormalBoardItem, identity uses no index, so any two of these rows are the same item.
     */
    override fun isSameItem(other: ListItem): Boolean = other is SystemBoardItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
