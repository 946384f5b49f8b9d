/*
 * Single shared spacer entry, matched as the same type only by itself.
 */
package app.layout

object SpacerItem: Placement {

	override val viewType: Int
		get() = 14

	override fun isSameType(other: Placement): Boolean {
		return other is SpacerItem
	}
}
