/*
 * Stateless singleton list item with view type 13; it matches only itself, as both row and
 * content.
 */
package app.ticket.items

object FooterItem: DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is FooterItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 13
}
