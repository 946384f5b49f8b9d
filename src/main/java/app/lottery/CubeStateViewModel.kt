/*
 * Turns each bet state into three cube updates, one per bet side, each pairing that side's new
 * cube with the one it replaced.
 */
package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.drawing.DrawUiState
import app.drawing.HiddenCube
import lottery.bet.WeltaTorState

class CubeStateViewModel(private val state: LiveData<WeltaTorState>) :
    MediatorLiveData<List<CubeUpdate>>() {

    private var currentCubes: Set<DrawUiState>? = null

    init {
        addSource(state) {
            onSelectedChanged(it)
        }
    }

    private fun onSelectedChanged(state: WeltaTorState) {
        // An unchanged bet set emits nothing, and the first set is compared against null.
        if (state.bets != currentCubes) {
            val oldCubes = currentCubes
            currentCubes = state.bets

            rebuildUpdates(state.bets, oldCubes)
        }
    }

    private fun findOrCreateCube(set: Set<DrawUiState>?, side: BetSide) =
        set?.firstOrNull { it.columnType == side } ?: HiddenCube(side)

    private fun rebuildUpdates(newCubes: Set<DrawUiState>?, oldCubes: Set<DrawUiState>?) {

        // Order is fixed as LEFT, MIDDLE, RIGHT; on the first state each previous cube is a
        // HiddenCube.
        value = listOf(BetSide.LEFT, BetSide.MIDDLE, BetSide.RIGHT)
            .map { findOrCreateCube(oldCubes, it) to findOrCreateCube(newCubes, it) }
            .map { CubeUpdate(it.second, it.first) }
    }
}
