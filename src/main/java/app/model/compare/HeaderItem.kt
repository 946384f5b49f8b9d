/*
 * Singleton header FilterEntry; every HeaderItem matches another in both kind and content.
 */
package app.model.compare

object HeaderItem : FilterEntry {
    override val viewType: Int
        get() = 2

    override fun isSameKind(other: FilterEntry): Boolean = other is HeaderItem

    override fun contentEquals(other: FilterEntry): Boolean = other == this
}
