/*
 * List item of view type 3; any two count as one item, but their content differs when progress
 * differs.
 */
package ticket.items

data class NextPageItem(
    val progress: Boolean = false
) : ItemModel {
    override val viewType: Int
        get() = 3

    override fun isSameItem(other: ItemModel): Boolean {
        return other is NextPageItem
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }
}
