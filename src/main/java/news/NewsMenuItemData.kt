package news

/** The side menu's news item: shown with its unread count, or hidden. */
sealed interface NewsMenuItemData {
    data class Counter(val count: Int) : NewsMenuItemData

    data object Hidden : NewsMenuItemData
}
