/*
 * Singleton divider row at the constant position 11.
 */
package app.garnolin.model

import app.draw3.Slot

object DividerItem : ListItem {

    private val viewType = 11

    override val position: Int
        get() = viewType

    /**
     * DividerItem is an object, so this type check accepts only that one instance.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other is DividerItem
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
