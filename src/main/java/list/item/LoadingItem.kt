/*
 * Marks a loading row with view type 1; the singleton always matches another LoadingItem.
 */
package list.item

object LoadingItem : ListItem {

    override val viewType: Int
        get() = 1

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is LoadingItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
