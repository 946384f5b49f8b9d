package app.board.items

/**
 * Single instance, so matches is true only when other is InfoBoxItem too.
 */
data object InfoBoxItem : ListItem {
    override fun isSameType(other: ListItem) = other is InfoBoxItem
    override fun matches(other: ListItem) = this == other

    override val typeCode = 27
}
