/*
 * Gives board results a fixed list position of 5, and treats two slots as overlapping only when
 * they are equal.
 */
package app.lottery.results

import app.draw3.Slot
import app.garnolin.model.ListItem

sealed interface MatchableBoard : ListItem {

    override val position: Int
        get() = 5

    override fun isSameSlot(other: Slot): Boolean = other == this

    override fun overlapsWith(other: Slot): Boolean = isSameSlot(other)
}
