/*
 * Base type for these list rows; placement updates are ignored by default.
 */
package app.garnolin.model

import app.draw3.BetPosition
import app.draw3.Slot

interface ListItem : Slot {
    override fun setPlacement(value: BetPosition) {}
}
