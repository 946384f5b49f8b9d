/*
 * Singleton divider kind that counts as adjacent to, and covered by, only other DividerItemKind
 * values.
 */
package app.draw3

object DividerItemKind: Selectable {
    override val viewType: Int = 1
    override fun isAdjacentTo(other: Selectable) = other is DividerItemKind
    override fun isCoveredBy(other: Selectable) = isAdjacentTo(other)
}
