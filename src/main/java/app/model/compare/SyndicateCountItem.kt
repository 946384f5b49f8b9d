/*
 * Row showing a syndicate count; all instances share a kind, and a different count changes
 * content.
 */
package app.model.compare

data class SyndicateCountItem(val count: Int): Ranked {
    override val viewType: Int
        get() = 9

    override fun contentEquals(other: Ranked): Boolean = other == this
    override fun isSameKind(other: Ranked): Boolean = other is SyndicateCountItem
}
