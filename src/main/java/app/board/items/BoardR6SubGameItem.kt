/*
 * Entry for a chosen sub-game and its price; all such entries match as one row, and equal fields
 * mean unchanged.
 */
package app.board.items

import app.draw.subgame.SubGame
import java.math.BigDecimal

data class BoardR6SubGameItem(val subGame: SubGame, val price: BigDecimal) : ListItem {

    override fun isSameItem(other: ListItem) = other is BoardR6SubGameItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 18
}
