/*
 * Defines each list row's view type, identity and content checks, and change payload.
 */
package list.item

interface ListItem {
    val viewType: Int

    fun areItemsTheSame(other: ListItem): Boolean

    fun areContentsTheSame(other: ListItem): Boolean

    fun getChangePayload(newItem: ListItem): Any? {
        return null
    }
}
