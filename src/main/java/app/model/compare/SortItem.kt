/*
 * Sort row for the selected SortBy; any SortItem is the same kind, and a new selection changes
 * content.
 */
package app.model.compare

import cz.garrimex.loterie.cylalix.model.SortBy

data class SortItem(
        val selected: SortBy
) : Ranked {
    override val viewType: Int
        get() = 4

    override fun contentEquals(other: Ranked): Boolean = other == this
    override fun isSameKind(other: Ranked): Boolean = other is SortItem
}
