package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.Draw
import lottery.draw.EurojackpotDraw

class EurojackpotResult(
	private val drawSet: DrawSetResponse?
) : DrawResult {

	/**
	 * The first row holds the main numbers, the second the euro numbers; the jackpot is the first
	 * division's estimate.
	 */
	override fun toDrawResult(): Draw = EurojackpotDraw(
		primaryNumbers = drawSet?.winningNumbers?.getOrNull(0).orEmpty(),
		secondaryNumbers = drawSet?.winningNumbers?.getOrNull(1).orEmpty(),
		estimatedJackpotOut = drawSet?.divisions?.firstOrNull()?.estimatedJackpotOut
	)
}
