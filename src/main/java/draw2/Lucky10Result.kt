/*
 * Builds a draw from three named draw sets: the main numbers, the extra-win numbers and the
 * king's-game number.
 */
package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import lottery.draw.Draw
import lottery.draw.Stastnych10Draw
import app.draw.PrizeTier

class Lucky10Result(
	private val drawResponse: DrawInfoResponse
) : DrawResult {

	override fun toDrawResult(): Draw {
		val sets = drawResponse.drawSets
		// first throws if no set has this tier name; a missing number falls back to 0.
		val kingsGame = sets?.first { it.drawSetName == PrizeTier.KINGS_GAME }?.winningNumbers?.firstOrNull()?.getOrNull(0) ?: 0
		// The king's-game value is removed from the main row, so row [3,17,42] with king 17 gives
		// [3,42].
		val numbers = (sets?.first { it.drawSetName == PrizeTier.STASTNYCH_10 }
			?.winningNumbers
			?.firstOrNull()
			?.filterNot { it == kingsGame } ?: emptyList()).filterNotNull().sorted()
		val selvoVik = (sets?.first { it.drawSetName == PrizeTier.EXTRA_WIN }
			?.winningNumbers
			?.firstOrNull() ?: emptyList()).filterNotNull().sorted()
		return Stastnych10Draw(
			drawId = drawResponse.id,
			numbers = numbers,
			extraNumbers = selvoVik,
			kingGameNumber = kingsGame
		)
	}
}
