/*
 * List result for one R6 game with optional subgame data, placed at position 16 and matched by
 * equality.
 */
package app.lottery.results

import app.draw.subgame.SubGame
import app.draw3.Slot
import app.garnolin.model.ListItem
import cz.garrimex.loterie.lottery.R6Game

data class Rychla6BoardResult(
    val game: R6Game,
    val gameData: SubGame?,
) : ResultEntry, ListItem {
    private val pickCount = 16
    override val position
        get() = pickCount

    /**
     * Data class equality compares both game and gameData.
     */
    override fun isSameSlot(other: Slot) = other == this

    override fun overlapsWith(other: Slot) = this.isSameSlot(other)
}
