/*
 * Keeps two flags as a list entry with view type 8: whether hot numbers are shown and whether cold
 * numbers are shown. The setters change the item in place. Content is compared through equals, so
 * a changed flag makes the item differ from an earlier copy, while any two instances still count
 * as the same item.
 */
package ui.display

import app.board.items.ListItem

class HeatLevelsItem(
    private var showHotNumbers: Boolean,
    private var showColdNumbers: Boolean
) : ListItem {
    private val itemType = 8

    override val viewType: Int get() = itemType

    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is HeatLevelsItem

    fun getShowColdNumbers(): Boolean {
        return showColdNumbers
    }

    fun getShowHotNumbers(): Boolean {
        return showHotNumbers
    }

    /**
     * Either setter also changes hashCode, so an item must not be changed while it sits in a
     * hash-based collection.
     */
    fun setShowColdNumbers(showColdNumbers: Boolean) {
        this.showColdNumbers = showColdNumbers
    }

    fun setShowHotNumbers(showHotNumbers: Boolean) {
        this.showHotNumbers = showHotNumbers
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeatLevelsItem) return false

        if (showHotNumbers != other.showHotNumbers) return false
        if (showColdNumbers != other.showColdNumbers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showHotNumbers.hashCode()
        result = 31 * result + showColdNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeatLevelsItem(showHotNumbers=$showHotNumbers, showColdNumbers=$showColdNumbers)"
    }
}
