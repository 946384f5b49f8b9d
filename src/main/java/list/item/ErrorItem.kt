/*
 * Marks an error row with view type 2; every ErrorItem reference is the same singleton.
 */
package list.item

object ErrorItem : ListItem {

    override val viewType: Int
        get() = 2

    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is ErrorItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return this == other
    }
}
