/*
 * Singleton list item of view type 1; any other ClosedItem counts as the same item with equal
 * content.
 */
package ticket.items

object ClosedItem : ItemModel {
    private const val VIEW_TYPE = 1
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: ItemModel): Boolean {
        return other is ClosedItem
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }
}
