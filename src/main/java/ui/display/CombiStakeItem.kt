/*
 * Describes a stake picker for a combination bet: the number of selections, the chosen stake, the
 * stakes on offer and whether it is enabled, with view type 5. Items with the same number of
 * selections count as the same item. Content matches only when all four values are equal.
 */
package ui.display

import app.board.items.ListItem
import java.math.BigDecimal

class CombiStakeItem(
    private val numberOfSelections: Int,
    private var selectedStake: BigDecimal,
    private val possibleStakes: List<BigDecimal>,
    private val enabled: Boolean
) : ListItem {
    private val itemType = 5

    override val viewType: Int get() = itemType

    override fun isContentSame(other: ListItem): Boolean = other == this

    /**
     * Identity rests on numberOfSelections alone, so a new stake or enabled state shows as changed
     * content of the same item.
     */
    override fun isSameItem(other: ListItem): Boolean {
        return other is CombiStakeItem && other.numberOfSelections == numberOfSelections
    }

    /**
     * Index of the selected stake among the possible stakes, or 0 if it is not among them.
     */
    fun getSelectedIndex(): Int {
        // compareTo ignores scale, so 5.0 matches 5.00. For example, with stakes [1, 2, 5] and 5.0
        // selected, the result is 2.
        return possibleStakes
            .indexOfFirst { stake -> stake.compareTo(selectedStake) == 0 }
            .takeIf { it >= 0 }
            ?: 0
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getNumberOfSelections(): Int {
        return numberOfSelections
    }

    fun getPossibleStakes(): List<BigDecimal> {
        return possibleStakes
    }

    /**
     * pos must lie within possibleStakes, or the list access throws IndexOutOfBoundsException.
     */
    fun getStakeAt(pos: Int): BigDecimal {
        return possibleStakes[pos]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombiStakeItem) return false

        if (numberOfSelections != other.numberOfSelections) return false
        // Unlike getSelectedIndex, this check counts scale, so 5.0 against 5.00 marks the content
        // as changed.
        if (selectedStake != other.selectedStake) return false
        if (possibleStakes != other.possibleStakes) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = numberOfSelections
        result = 31 * result + selectedStake.hashCode()
        result = 31 * result + possibleStakes.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombiStakeItem(numberOfSelections=$numberOfSelections, selectedStake=$selectedStake, possibleStakes=$possibleStakes, enabled=$enabled)"
    }
}
