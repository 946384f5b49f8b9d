package app.drawing.control

import app.lottery.InDrawBettingState

/** Whether a bet may still be placed while a draw runs; closed again on every retry. */
class InDrawBettingController {
    private var state = InDrawBettingState(false, false)

    fun reset() {
        state = InDrawBettingState(false, false)
    }

    /** Closes in-draw betting when the screen's view model goes away. */
    fun cancel() = reset()
}
