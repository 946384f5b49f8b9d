/*
 * A row of view type 22 holding a name plus flags for default naming and editing; all such rows
 * are one item, and content compares all three fields.
 */
package app.board.items

data class SubscriptionNameItem(
    val name: String,
    val isDefaultName: Boolean,
    val changeEnabled: Boolean,
) : ListItem {

    override val viewType: Int = 22

    override fun isSameItem(other: ListItem): Boolean {
        return other is SubscriptionNameItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
