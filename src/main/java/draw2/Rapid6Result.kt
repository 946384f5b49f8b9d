/*
 * Builds a draw from three sets by position: main numbers, then the even/odd pair, then the
 * small/high pair.
 */
package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.NumberPair
import lottery.draw.NumberPairSecond
import lottery.draw.Rychla6Draw

class Rapid6Result(
	private val drawInfoResponse: DrawInfoResponse
) : DrawResult {

	private val sets = drawInfoResponse.drawSets

	/**
	 * Throws when the set is missing or has no rows, because index 0 is read directly.
	 */
	private fun pickFirstRow(drawSet: DrawSetResponse?): List<Int> =
		(drawSet?.winningNumbers ?: emptyList())[0].filterNotNull()

	override fun toDrawResult(): Rychla6Draw {
		// Each pair set must hold at least two numbers in its first row, or the indexing below
		// throws.
		val firstSlot = pickFirstRow(sets?.getOrNull(1))
		val secondSlot = pickFirstRow(sets?.getOrNull(2))
		return Rychla6Draw(
			id =  drawInfoResponse.id,
			numbers =  pickFirstRow(sets?.getOrNull(0)),
			evenOdd = NumberPair(firstSlot[0], firstSlot[1]),
			smallHigh = NumberPairSecond(secondSlot[0], secondSlot[1]),
		)
	}
}
