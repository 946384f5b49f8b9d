/*
 * List row wrapping one BonusInfo at the constant position 18; it matches and overlaps another
 * slot only by full data-class equality.
 */
package app.garnolin.model

import app.bonus.BonusInfo
import app.draw3.Slot

data class AddonInfoBoxItem(
    val infoBox: BonusInfo
) : ListItem {

    private val viewType = 18

    override val position: Int
        get() = viewType

    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
