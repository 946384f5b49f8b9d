package app.placement

/**
 * Returns the next state in the quick bet lifecycle.
 *
 * The state machine is **linear** and cycles:
 * ```
 * IDLE → CONFIRMING → LOADING → PLACED → IDLE (cycle repeats)
 * ```
 *
 * @return The next state in the lifecycle
 */
fun PlacementState.nextState(): PlacementState {
    // There is no else branch, so any new PlacementState value must get a successor here before
    // this compiles.
    return when (this) {
        PlacementState.IDLE -> PlacementState.CONFIRMING
        PlacementState.CONFIRMING -> PlacementState.LOADING
        PlacementState.LOADING -> PlacementState.PLACED
        PlacementState.PLACED -> PlacementState.IDLE  // Wrap to start
    }
}
