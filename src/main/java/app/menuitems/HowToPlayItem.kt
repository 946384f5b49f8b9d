/*
 * Single how-to-play menu entry, of the same kind only as itself.
 */
package app.menuitems

data object HowToPlayItem: MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is HowToPlayItem
    }

    override fun toString() = "HowToPlay"
}
