/*
 * Marks an empty section with view type 6, where items match by sectionType and contents by full
 * data-class equality.
 */
package list.item

import app.ticket.model.RoundState

data class EmptySectionItem(
    val sectionType: RoundState
) : ListItem {

    override val viewType: Int
        get() = 6

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is EmptySectionItem && other.sectionType == sectionType
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }
}
