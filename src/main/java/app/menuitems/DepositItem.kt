/*
 * Single deposit menu entry, of the same kind only as itself.
 */
package app.menuitems

data object DepositItem: MenuItem {
    override fun isSameKind(other: MenuItem): Boolean {
        return other is DepositItem
    }

    override fun toString() = "Deposit"
}
