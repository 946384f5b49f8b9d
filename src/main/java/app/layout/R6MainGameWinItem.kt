/*
 * Row for a main-game win tier with an order, a number count and a min–max range, placed at
 * BetPosition.MIDDLE by default.
 */
package app.layout

import app.draw3.BetPosition

data class R6MainGameWinItem(
	val order: Int,
	val numbers: Int,
	val min: Long,
	val max: Long,
	val itemAppearance: BetPosition = BetPosition.MIDDLE
): Placement {

	override val viewType: Int = 13

	override fun isSameType(other: Placement): Boolean = other is R6MainGameWinItem
}
