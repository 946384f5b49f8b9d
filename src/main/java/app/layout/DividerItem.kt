/*
 * Single shared divider entry, matched as the same type only by itself.
 */
package app.layout

object DividerItem : Placement {

	override val viewType = 12

	override fun isSameType(other: Placement) = other is DividerItem
}
