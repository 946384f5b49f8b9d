package app.board.items

/**
 * Single instance, so isContentSame is true only when other is InfoBoxItem too.
 */
data object InfoBoxItem : ListItem {
    override fun isSameItem(other: ListItem) = other is InfoBoxItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 27
}
