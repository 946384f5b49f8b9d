/*
 * Turns a draw-info response into a jackpot draw.
 */
package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import lottery.draw.Draw
import lottery.draw.JackpotDraw

class BraraRexResult(
	private val response: DrawInfoResponse
) : DrawResult {

	/**
	 * Takes the first value of each row of the first draw set; empty rows are skipped.
	 */
	override fun toDrawResult(): Draw = JackpotDraw(
		numbers =   response.drawSets?.firstOrNull()?.winningNumbers?.mapNotNull { it.firstOrNull() } ?: emptyList()
	)
}
