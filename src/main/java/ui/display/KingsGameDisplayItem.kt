/*
 * Wraps one checked flag as a list entry with view type 4. Any two instances count as the same
 * item, and their content matches when the flags are equal.
 */
package ui.display

import app.board.items.ListItem

class KingsGameDisplayItem(private var checked: Boolean) : ListItem {
    private val itemType = 4

    override val viewType: Int get() = itemType

    override fun isContentSame(other: ListItem): Boolean = other == this

    override fun isSameItem(other: ListItem): Boolean = other is KingsGameDisplayItem

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * The flag changes in place, so equals and hashCode follow the new value.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KingsGameDisplayItem) return false

        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "KingsGameDisplayItem(checked=$checked)"
    }
}
