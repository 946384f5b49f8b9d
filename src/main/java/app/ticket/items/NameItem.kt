/*
 * List item holding a nullable name with view type 7; any two match as one row, and content
 * compares the names, null included.
 */
package app.ticket.items

data class NameItem(
    val name: String?
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is NameItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 7
}
