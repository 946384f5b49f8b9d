/*
 * Header entry holding a PickMode; all such headers count as the same type.
 */
package app.layout

data class KasickaHeaderItem(
	val type: PickMode
) : Placement {

	override val viewType: Int = 10

	override fun isSameType(other: Placement): Boolean = other is KasickaHeaderItem
}
