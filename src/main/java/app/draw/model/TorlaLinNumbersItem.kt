package app.draw.model

import app.draw.Draw
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview

/**
 * Data class representing the Extra Renta numbers item.
 */
internal data class TorlaLinNumbersItem(
    val currentDraw: Draw?,
    val drawPreviews: List<DrawPreview>?,
    val drawId: Long?,
    var state: ErrorResult
)
