/*
 * Bet input for a toggle that renders one KingsGameDisplayItem. Its checked state is mutable.
 */
package app.model.title

import app.board.items.ListItem
import ui.display.KingsGameDisplayItem

class KingsGameSwitchItem(
    var checked: Boolean,
    override val inputType: InputType = InputType.KINGS_GAME
) : BetInputProvider {

    /**
     * A new display item is built on each read, so it always reflects the current checked value.
     */
    override val betItems: List<ListItem>
        get() = listOf(KingsGameDisplayItem(checked))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KingsGameSwitchItem) return false
        if (checked != other.checked) return false
        if (inputType != other.inputType) return false

        return true
    }

    /**
     * The hash uses the mutable checked, so it changes whenever the toggle flips.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + inputType.hashCode()
        return result
    }

    override fun toString(): String {
        return "KingsGameSwitch(checked=$checked, inputType=$inputType)"
    }
}
