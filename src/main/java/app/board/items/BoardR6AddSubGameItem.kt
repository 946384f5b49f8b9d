/*
 * Entry for adding an R6 sub-game; any two such entries match as the same row.
 */
package app.board.items

import cz.garrimex.loterie.lottery.R6Game

data class BoardR6AddSubGameItem(val subGame: R6Game) : ListItem {

    override fun isSameItem(other: ListItem) = other is BoardR6AddSubGameItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 19
}
