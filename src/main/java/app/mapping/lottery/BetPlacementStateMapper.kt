/*
 * Maps each BetPhase onto the PlacementState of the same name; the `when` has no else branch, so
 * any new phase needs a branch here.
 */
package app.mapping.lottery

import app.betting.BetPhase
import app.placement.PlacementState

fun BetPhase.toPlacementState(): PlacementState =
    when (this) {
        BetPhase.IDLE -> PlacementState.IDLE
        BetPhase.CONFIRMING -> PlacementState.CONFIRMING
        BetPhase.LOADING -> PlacementState.LOADING
        BetPhase.PLACED -> PlacementState.PLACED
    }
