/*
 * Loss header row at the constant position 10.
 */
package app.garnolin.model

import app.draw3.Slot

data class LossHeaderItem(
    val showBackground: Boolean
) : ListItem {

    private val viewType = 10

    override val position: Int
        get() = viewType

    /**
     * Any two loss headers are the same slot and overlap, even when showBackground differs.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other is LossHeaderItem
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
