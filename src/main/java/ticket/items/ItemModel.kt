package ticket.items

/**
 * A row of the syndicate ticket list: the view type the adapter picks its layout by, and the two
 * comparisons the list's diff callback makes.
 */
interface ItemModel {
    val viewType: Int

    fun isSameKind(other: ItemModel): Boolean

    fun isEqualTo(other: ItemModel): Boolean
}
