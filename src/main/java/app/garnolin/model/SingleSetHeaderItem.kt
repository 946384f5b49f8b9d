/*
 * Header row for a game and draw id at the constant position 4. Sameness and overlap both need
 * equal game and draw id, as in DoubleSetHeaderItem.
 */
package app.garnolin.model

import app.bets.model.GameKind
import app.draw3.Slot

data class SingleSetHeaderItem(
    val gameName: GameKind,
    val drawId: Long
) : ListItem {

    private val viewType = 4

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
