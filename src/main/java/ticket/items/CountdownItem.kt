/*
 * Singleton list item of view type 5; as its only instance, it matches itself as item and content.
 */
package ticket.items

object CountdownItem : ItemModel {
    private const val VIEW_TYPE = 5
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: ItemModel): Boolean {
        return other is CountdownItem
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }
}
