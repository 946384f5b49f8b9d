package app.items2

import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState

/**
 * One row of the draw options list. viewType picks the row's layout (0 to 6); the two checks drive
 * the list's diffing.
 */
interface ChoiceOption {
    val viewType: Int
    val state: DrawOptionsState

    fun isSameItemAs(other: ChoiceOption): Boolean

    fun isContentEqualTo(other: ChoiceOption): Boolean
}
