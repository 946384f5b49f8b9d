/*
 * Singleton footer row at the constant position 19 that matches and overlaps only itself.
 */
package app.garnolin.model

import app.draw3.Slot

object FooterItem : ListItem {

    private val viewType = 19

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot) = other == this

    override fun overlapsWith(other: Slot) = isSameSlot(other)
}
