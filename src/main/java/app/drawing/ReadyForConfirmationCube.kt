/*
 * DrawUiState case awaiting confirmation with stake and duration; row defaults to zero.
 */
package app.drawing

import app.lottery.BetSide
import java.math.BigDecimal

data class ReadyForConfirmationCube(
    override val columnType: BetSide,
    val stake: BigDecimal,
    val duration: Int,
    override val rowIndex: Int = 0,
) : DrawUiState
