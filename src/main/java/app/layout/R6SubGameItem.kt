/*
 * Row pairing a sub-game with a multiplier, placed at BetPosition.MIDDLE by default; every such
 * row matches every other.
 */
package app.layout

import app.draw.subgame.SubGame
import app.draw3.BetPosition

data class R6SubGameItem(
	val subGameData: SubGame,
	val multiplier: Long,
	val itemAppearance: BetPosition = BetPosition.MIDDLE,
): Placement {

	override val viewType: Int = 15

	override fun isSameType(other: Placement): Boolean = other is R6SubGameItem
}
