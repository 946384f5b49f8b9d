package draw2

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawSetResponse
import lottery.draw.Draw
import lottery.draw.ObveNorDraw

class KenoResult(
	private val drawSet: DrawSetResponse?
) : DrawResult {

	/**
	 * The first row of the first draw set holds the drawn numbers; a missing set gives none.
	 */
	override fun toDrawResult(): Draw = ObveNorDraw(
		numbers = drawSet?.winningNumbers?.firstOrNull().orEmpty()
	)
}
