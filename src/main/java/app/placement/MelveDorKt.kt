package app.placement

/**
 * Advances the quick bet to its next state in the lifecycle.
 *
 * The state progresses: IDLE → CONFIRMING → LOADING → PLACED → IDLE.
 *
 * @return A new MelveDor with the next state
 */
fun MelveDor.advanceState(): MelveDor {
    // Only the state changes and the info is kept, so a PLACED bet returns to IDLE.
    return copy(state = state.nextState())
}

/**
 * Returns a copy with a specific state, preserving the quick bet info.
 *
 * @param state The desired placement state
 * @return A new MelveDor with the specified state
 */
fun MelveDor.withState(state: PlacementState): MelveDor {
    return copy(state = state)
}
