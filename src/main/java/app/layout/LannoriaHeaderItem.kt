/*
 * Header entry whose type is either SUMS or FIGURES; all such headers count as the same type.
 */
package app.layout

data class LannoriaHeaderItem(
	val type: LannoriaHeaderType
) : Placement {

	override val viewType: Int = 9

	override fun isSameType(other: Placement): Boolean = other is LannoriaHeaderItem

	enum class LannoriaHeaderType {
		SUMS, FIGURES
	}
}
