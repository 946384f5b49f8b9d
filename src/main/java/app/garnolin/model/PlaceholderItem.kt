/*
 * Singleton placeholder row at the constant position 7.
 */
package app.garnolin.model

import app.draw3.Slot

object PlaceholderItem : ListItem {

    private val viewType = 7

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot) = other is PlaceholderItem

    /**
     * Returns true for every argument, not only for the placeholder itself.
     */
    override fun overlapsWith(other: Slot) = true
}
