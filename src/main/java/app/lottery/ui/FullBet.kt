/*
 * Data holder for a full bet's settings: only numberOfColumns is required and mutable, and every
 * other field is optional with a default of null.
 */
package app.lottery.ui

import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import java.math.BigDecimal

data class FullBet(
    var numberOfColumns: Int,
    val numberOfSelections: Int? = null,
    val figures: List<*>? = null,
    val stake: BigDecimal? = null,
    val drawPatterns: List<*>? = null,
    val prizeBooster: Int? = null,
    val r6EvenOdd: EvenOddSubGame? = null,
    val r6HighLow: SmallHighSubGame? = null,
    val kingsGame: Boolean? = null
)
