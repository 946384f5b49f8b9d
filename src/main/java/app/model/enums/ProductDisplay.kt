/*
 * Identifies a product for display by vertical and game, with the same game-key format as
 * ProductData.
 */
package app.model.enums

import analytics.event.GameCode
import analytics.event.VerticalCode

data class ProductDisplay(
    val verticalCode: VerticalCode,
    val gameCode: GameCode,
    val bettingMode: TipType? = null,
    ) {
    val verticalCodeValue = verticalCode.value
    val gameKey = "$verticalCodeValue.${gameCode.code}"
}
