/*
 * Layout entry for a collapsible header; any two such headers count as the same type, whatever
 * their spot or state.
 */
package app.layout

data class CollapsingHeaderItem(
	val spot: Int,
	private val expanded: Boolean,
): Placement {

	val isExpanded: Boolean
		get() = expanded

	override val viewType: Int
		get() = 8

	override fun isSameType(other: Placement): Boolean {
		return other is CollapsingHeaderItem
	}
}
