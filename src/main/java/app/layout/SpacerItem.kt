package app.layout

object SpacerItem: Placement {

	override fun viewType(): Int {
		return 14
	}

	/**
	 * Because this is a single object, every spacer counts as the same item.
	 */
	override fun isSameType(other: Placement): Boolean {
		return other is SpacerItem
	}
}
