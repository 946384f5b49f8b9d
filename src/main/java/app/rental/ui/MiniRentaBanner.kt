/*
 * The single banner row, with view type 2; any MiniRentaBanner counts as the same item as any
 * other.
 */
package app.rental.ui

data object MiniRentaBanner : Orderable {

    override val viewType: Int = 2

    override fun isSameItem(other: Orderable): Boolean {
        return other is MiniRentaBanner
    }

    override fun isSameContent(other: Orderable): Boolean = other == this

}
