/*
 * DrawUiState case for a new cube, row defaulting to zero.
 */
package app.drawing

import app.lottery.BetSide

data class NewCube(
    override val columnType: BetSide,
    override val rowIndex: Int = 0
) : DrawUiState
