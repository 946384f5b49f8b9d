/*
 * Singleton Sortable for the default betting mode, ordinal 0, matching only itself.
 */
package app.model.sort

object DefaultBettingMode : Sortable {
    override val ordinal: Int = 0
    override fun matchesMode(other: Sortable): Boolean = other is DefaultBettingMode
    override fun isSameMode(other: Sortable): Boolean = other == this
}
