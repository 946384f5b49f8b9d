/*
 * DrawUiState case tied to betId, carrying numbers, duration, stake and drawsLeft; row defaults to
 * zero.
 */
package app.drawing

import app.lottery.BetSide
import java.math.BigDecimal

data class WaitingCube(
    override val columnType: BetSide,
    override val rowIndex: Int = 0,
    val betId: String,
    val numbers: List<Int>,
    val duration: Int,
    val stake: BigDecimal,
    val drawsLeft: Int,
) : DrawUiState
