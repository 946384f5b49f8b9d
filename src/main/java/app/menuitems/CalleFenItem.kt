package app.menuitems

/**
 * Any CalleFenItem is the same kind. toString gives a fixed name.
 */
data object CalleFenItem: MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is CalleFenItem
    }

    override fun toString() = "CalleFen"
}
