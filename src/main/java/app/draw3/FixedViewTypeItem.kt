/*
 * Singleton selectable of view type 2, adjacent to and covered only by itself.
 */
package app.draw3

object FixedViewTypeItem: Selectable {
  override val viewType = 2
  override fun isAdjacentTo(other: Selectable) = other is FixedViewTypeItem
  override fun isCoveredBy(other: Selectable) = isAdjacentTo(other)
}
