/*
 * Singleton spacer row at the constant position 8 that matches and overlaps only itself.
 */
package app.garnolin.model

import app.draw3.Slot

object SpacerItem : ListItem {

    private val viewType = 8

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other is SpacerItem
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
