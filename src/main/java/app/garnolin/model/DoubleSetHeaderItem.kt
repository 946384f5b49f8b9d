/*
 * Header row for a game and draw id at the constant position 2. Another slot matches or overlaps
 * it only if both game and draw id are equal.
 */
package app.garnolin.model

import app.bets.model.GameKind
import app.draw3.Slot

data class DoubleSetHeaderItem(
    val gameName: GameKind,
    val drawId: Long
) : ListItem {

    private val viewType = 2

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
