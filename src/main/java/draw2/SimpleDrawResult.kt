/*
 * Builds a draw from the first row of the first draw set.
 */
package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import lottery.draw.Draw
import lottery.draw.WeltaTorDraw

class SimpleDrawResult(
	private val response: DrawInfoResponse
) : DrawResult {

	override fun toDrawResult(): Draw {
		// Missing draw sets or rows give an empty list; null numbers are dropped and the rest
		// sorted.
		val numbers = response.drawSets?.firstOrNull()?.winningNumbers ?: emptyList()
		return WeltaTorDraw(
			drawId = response.id,
			numbers = numbers.getOrElse(0) { emptyList() }.filterNotNull().sorted()
		)
	}
}
