package app.items

/**
 * A row of the syndicate detail list: its view type, and the two checks the list diffs rows by.
 */
interface ListItem {
    val viewType: Int

    fun isSameItem(other: ListItem): Boolean

    fun isSameContent(other: ListItem): Boolean
}
