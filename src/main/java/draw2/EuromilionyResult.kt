package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.Draw
import lottery.draw.EuromilionyDraw

class EuromilionyResult(
	private val drawSet: DrawSetResponse?
) : DrawResult {

	/**
	 * The first row holds the main numbers, the second the bonus numbers.
	 */
	override fun toDrawResult(): Draw = EuromilionyDraw(
		primaryNumbers = drawSet?.winningNumbers?.getOrNull(0).orEmpty(),
		secondaryNumbers = drawSet?.winningNumbers?.getOrNull(1).orEmpty()
	)
}
