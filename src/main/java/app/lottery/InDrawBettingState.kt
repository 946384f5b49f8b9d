package app.lottery

/** Betting during a draw: whether it is open, and whether a bet is being placed right now. */
data class InDrawBettingState(
    val isBettingAllowed: Boolean,
    val isBetInProgress: Boolean,
)
