/*
 * Mix-in that gives rows the fixed position 3 and uses their own equals for both sameness and
 * overlap.
 */
package app.garnolin.model

import app.draw3.Slot

interface MatchableItem : ListItem {
    override val position: Int
        get() = 3

    override fun isSameSlot(other: Slot): Boolean = other == this
    override fun overlapsWith(other: Slot): Boolean = isSameSlot(other)
}
