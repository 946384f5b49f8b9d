/*
 * Holds the draw screen's cubes, header marker, loading flag and bet state, and derives from them
 * the footer state and the rows showing matched numbers.
 */
package lottery.bet

import app.drawing.AnimatedCube
import app.drawing.DrawMarker
import app.drawing.DrawScreenState
import app.drawing.DrawUiState
import app.drawing.DrawnNumbers
import app.drawing.IsDrawingState
import app.drawing.ReadyForConfirmationCube
import app.drawing.WaitingCube

data class WeltaTorState internal constructor(
    val bets: Set<DrawUiState>,
    val headerState: DrawMarker,
    val showLoadingInFooter: Boolean,
    val betState: BetState
) {

    val footerState: DrawScreenState
        get() = when {
            showLoadingInFooter -> DrawScreenState.LOADING
            headerState is DrawnNumbers -> DrawScreenState.IS_DRAWN
            headerState is IsDrawingState -> DrawScreenState.IS_DRAWING
            bets.all { it is WaitingCube } -> DrawScreenState.EMPTY
            bets.any { it is ReadyForConfirmationCube } -> DrawScreenState.CONFIRMATION
            else -> DrawScreenState.NORMAL
        }

    val betResults: List<Int>
        get() = bets.filterIsInstance<AnimatedCube>()
            .filter { it.isShowingMatchedNumbers }
            .map { it.rowIndex }
}
