/*
 * Singleton list item of view type 4, matching only itself both as item and as content.
 */
package ticket.items

object EmptyItem : ItemModel {
    private const val VIEW_TYPE = 4
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: ItemModel): Boolean {
        return other is EmptyItem
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }
}
