package app.rental.ui

/**
 * A row of the Extra Renta bet list: its layout's view type and the diff's identity and content
 * checks. Each implementation decides them.
 */
interface Orderable {
    val viewType: Int
    fun isSameItem(other: Orderable): Boolean
    fun isSameContent(other: Orderable): Boolean
}
