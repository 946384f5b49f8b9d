/*
 * Stateless singleton divider item with view type 12; it matches only itself, as both row and
 * content.
 */
package app.ticket.items

object SeparatorItem: DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is SeparatorItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 12
}
