package app.board.items

data class PriceBoosterItem(
    val value: Int
) : ListItem {

    /**
     * Any two are one row; a new value updates it in place.
     */
    override fun isSameType(other: ListItem) = other is PriceBoosterItem
    override fun matches(other: ListItem) = this == other

    override val typeCode = 6
}
