package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.Draw
import lottery.draw.LannoriaDraw

class LannoriaResult(
	private val drawSet: DrawSetResponse?
) : DrawResult {

	/**
	 * The rows hold, in order, the thrown numbers, their sums and their figures.
	 */
	override fun toDrawResult(): Draw = LannoriaDraw(
		numbers = drawSet?.winningNumbers?.getOrNull(0).orEmpty(),
		sums = drawSet?.winningNumbers?.getOrNull(1).orEmpty(),
		figures = drawSet?.winningNumbers?.getOrNull(2).orEmpty()
	)
}
