/*
 * Row for loading the next page; all NextPageItems share a kind, and progress alone changes
 * content.
 */
package app.model.compare

data class NextPageItem(val progress: Boolean = false) : Ranked {
    override val viewType: Int
        get() = 8

    override fun contentEquals(other: Ranked): Boolean = other == this
    override fun isSameKind(other: Ranked): Boolean = other is NextPageItem
}
