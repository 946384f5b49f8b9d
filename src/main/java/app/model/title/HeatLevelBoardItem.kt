/*
 * Wraps a HeatLevelsItem as a single-row bet input with fixed HEAT_LEVEL input type. Equality and
 * hashing depend only on the wrapped item.
 */
package app.model.title

import app.board.items.ListItem
import ui.display.HeatLevelsItem

class HeatLevelBoardItem(val heatLevelsItem: HeatLevelsItem) : BetInputProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeatLevelBoardItem) return false

        if (heatLevelsItem != other.heatLevelsItem) return false

        return true
    }

    override fun hashCode(): Int {
        return heatLevelsItem.hashCode()
    }

    override fun toString(): String {
        return "HeatLevelBoardItem(heatLevelsItem=$heatLevelsItem)"
    }

    /**
     * Fixed for every instance, so it is left out of equals and hashCode.
     */
    override val inputType: InputType = InputType.HEAT_LEVEL

    override val betItems: List<ListItem>
        get() = listOf(heatLevelsItem)
}
