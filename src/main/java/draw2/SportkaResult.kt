package draw2

import app.draw.PrizeTier
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.Draw
import lottery.draw.DrawSet
import lottery.draw.SportkaDraw

class SportkaResult(
	private val drawSets: List<DrawSetResponse>?
) : DrawResult {

	/**
	 * A set's first row holds the main numbers and its second row the additional number; a set
	 * that is missing, or has no additional number, gives null.
	 */
	private fun toDrawSet(tier: PrizeTier): DrawSet? {
		val rows = drawSets?.firstOrNull { it.drawSetName == tier }?.winningNumbers ?: return null
		val additionalNumber = rows.getOrNull(1)?.firstOrNull() ?: return null
		return DrawSet(numbers = rows.first(), additionalNumber = additionalNumber)
	}

	override fun toDrawResult(): Draw = SportkaDraw(
		firstDrawSet = toDrawSet(PrizeTier.FIRST_SET),
		secondDrawSet = toDrawSet(PrizeTier.SECOND_SET)
	)
}
