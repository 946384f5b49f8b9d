/*
 * Describes a change to grid items of one input type: which positions changed, and whether the
 * whole board is affected. It is a GridPayload subtype with value equality over all three fields.
 */
package cz.garrimex.loterie.ticketui.inputs.model.grid

import app.model.title.InputType

class GridChangePayload(
    val inputType: InputType,
    val changeItemsPositions: List<Int>,
    val isFullBoard: Boolean = false,
) : GridPayload() {
    /**
     * equals and hashCode use the same three fields, so equal payloads hash alike. The positions
     * list is compared by its contents and their order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridChangePayload) return false

        if (inputType != other.inputType) return false
        if (changeItemsPositions != other.changeItemsPositions) return false
        if (isFullBoard != other.isFullBoard) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inputType.hashCode()
        result = 31 * result + changeItemsPositions.hashCode()
        result = 31 * result + isFullBoard.hashCode()
        return result
    }

    override fun toString(): String {
        return "GridChangePayload(inputType=$inputType, changeItemsPositions=$changeItemsPositions, isFullBoard=$isFullBoard)"
    }
}
