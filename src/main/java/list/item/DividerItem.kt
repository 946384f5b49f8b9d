/*
 * Marks a divider row with view type 7; as a singleton, any DividerItem matches any other.
 */
package list.item

object DividerItem : ListItem {

    override val viewType: Int
        get() = 7

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is DividerItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
