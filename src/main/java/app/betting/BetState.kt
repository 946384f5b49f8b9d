/*
 * Advances a bet phase one step through a fixed cycle: idle, confirming, loading, placed, then
 * back to idle.
 */
package app.betting

fun BetPhase.nextState(): BetPhase =
    when (this) {
        BetPhase.IDLE -> BetPhase.CONFIRMING
        BetPhase.CONFIRMING -> BetPhase.LOADING
        BetPhase.LOADING -> BetPhase.PLACED
        BetPhase.PLACED -> BetPhase.IDLE
    }
