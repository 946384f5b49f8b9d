package app.items

import java.time.LocalDateTime

data class DeadlineToJoinItem(
    val deadlineToJoin: LocalDateTime
) : ListItem {
    override val viewType: Int = 12

    /**
     * Any DeadlineToJoinItem matches; a changed deadline counts as changed content.
     */
    override fun isSameItem(other: ListItem): Boolean = other is DeadlineToJoinItem

    override fun isSameContent(other: ListItem): Boolean = other == this
}
