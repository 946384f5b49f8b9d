/*
 * List row carrying the deadline to join, shown with view type 12.
 */
package app.items

import app.board.items.ListItem
import java.time.LocalDateTime

data class DeadlineToJoinItem(
    val deadlineToJoin: LocalDateTime
) : ListItem {
    override val viewType: Int = 12

    /**
     * Matches any other DeadlineToJoinItem, so a changed deadline is caught only by isContentSame.
     */
    override fun isSameItem(other: ListItem): Boolean = other is DeadlineToJoinItem

    override fun isContentSame(other: ListItem): Boolean = other == this
}
