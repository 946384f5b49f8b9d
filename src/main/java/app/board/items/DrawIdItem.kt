package app.board.items

data class DrawIdItem(
    val firstDrawId: Long,
    val duration: Int
) : ListItem {

    /**
     * One row for any DrawIdItem; a new firstDrawId or duration updates its content.
     */
    override fun isSameType(other: ListItem) = other is DrawIdItem
    override fun matches(other: ListItem) = this == other

    override val typeCode = 7
}
