/*
 * Singleton list row, so matching by kind and matching by content give the same answer.
 */
package filter

object FilterAllItem : ListItem {
    private val TYPE_CODE = 5

    override fun typeCode() = TYPE_CODE

    override fun matchesItem(item: ListItem) = isSameKind(item)

    override fun isSameKind(item: ListItem) = item is FilterAllItem
}
