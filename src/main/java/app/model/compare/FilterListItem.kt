/*
 * Filter row carrying a FilterEntry list; content matches only when both lists are equal.
 */
package app.model.compare

data class FilterListItem(val list: List<FilterEntry>) : Ranked {
    override val viewType: Int
        get() = 10

    override fun contentEquals(other: Ranked): Boolean = this == other
    override fun isSameKind(other: Ranked): Boolean = other is FilterListItem
}
