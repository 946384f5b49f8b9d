/*
 * Data for a cube in its animated draw state, one DrawUiState case with stake, numbers, matches
 * and draws left.
 */
package app.drawing

import app.lottery.BetSide
import java.math.BigDecimal

data class AnimatedCube(
    override val columnType: BetSide,
    override val rowIndex: Int,
    val matchedNumbersCount: Int,
    val maxSelectionCount: Int,
    val stake: BigDecimal,
    val duration: Int,
    val showMatchedNumbers: Boolean,
    val numbers: List<Int>,
    val drawsLeft: Int,
) : DrawUiState {
    /**
     * Returns showMatchedNumbers unchanged.
     */
    val isShowingMatchedNumbers: Boolean get() = showMatchedNumbers
}
