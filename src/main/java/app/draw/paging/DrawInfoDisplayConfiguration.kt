/*
 * Default draw-list options: top and bottom placement, header shown, older results hidden.
 */
package app.draw.paging

import app.draw3.BetPosition

data class DrawInfoDisplayConfiguration(
    val firstItemAppearance: BetPosition = BetPosition.TOP,
    val lastItemAppearance: BetPosition = BetPosition.BOTTOM,
    val displayOlderResults: Boolean = false,
    val displayDrawnNumbersHeader: Boolean = true
)
