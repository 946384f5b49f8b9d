/*
 * Singleton list item of view type 6, matching only itself both as item and as content.
 */
package ticket.items

object ErrorItem : ItemModel {
    private const val VIEW_TYPE = 6
    override val viewType: Int
        get() = VIEW_TYPE

    override fun isSameItem(other: ItemModel): Boolean {
        return other is ErrorItem
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }
}
