/*
 * Header row for a game and draw id at the constant position 1. It matches or overlaps another
 * slot only when both fields are equal.
 */
package app.garnolin.model

import app.bets.model.GameKind
import app.draw3.Slot

data class MatchingNumbersHeaderItem(
    val gameName: GameKind,
    val drawId: Long
) : ListItem {

    private val viewType = 1

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
