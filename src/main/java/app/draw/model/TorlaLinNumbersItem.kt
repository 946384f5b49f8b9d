package app.draw.model

import app.draw.Draw

/**
 * Data class representing the Extra Renta numbers item.
 */
internal data class TorlaLinNumbersItem(
    val currentDraw: Draw?,
    val drawPreviews: List<Draw?>?,
    val drawId: Long?,
    var state: ErrorResult
)
