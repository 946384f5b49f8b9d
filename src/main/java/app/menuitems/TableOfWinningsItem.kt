/*
 * Single table-of-winnings menu entry, of the same kind only as itself.
 */
package app.menuitems

data object TableOfWinningsItem: MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is TableOfWinningsItem
    }

    override fun toString() = "TableOfWinnings"
}
