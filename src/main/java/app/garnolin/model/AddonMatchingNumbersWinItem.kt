/*
 * List row holding one win amount at the constant position 15.
 */
package app.garnolin.model

import app.draw3.Slot
import java.math.BigDecimal

data class AddonMatchingNumbersWinItem(
    val win: BigDecimal
) : ListItem {

    private val viewType = 15

    override val position: Int
        get() = viewType

    /**
     * Data-class equality compares win with BigDecimal.equals, so 5.0 and 5.00 count as different
     * slots.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other == this
    }

    override fun overlapsWith(other: Slot): Boolean {
        return isSameSlot(other)
    }
}
