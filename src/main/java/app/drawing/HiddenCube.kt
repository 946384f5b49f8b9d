/*
 * DrawUiState case for a hidden cube, row defaulting to zero.
 */
package app.drawing

import app.lottery.BetSide

data class HiddenCube(
    override val columnType: BetSide,
    override val rowIndex: Int = 0
) : DrawUiState
