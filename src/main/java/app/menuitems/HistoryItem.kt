/*
 * Single history menu entry, of the same kind only as itself.
 */
package app.menuitems

data object HistoryItem: MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is HistoryItem
    }

    override fun toString() = "History"
}
