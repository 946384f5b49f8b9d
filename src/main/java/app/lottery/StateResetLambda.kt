/*
 * On any WeltaTorState, passes ContentState to contentState.s, then calls resetState.
 */
package app.lottery

import app.state.ContentState
import lottery.bet.WeltaTorState

private class StateResetLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(state: WeltaTorState) {
    drawViewModel.contentState.s(ContentState)
    drawViewModel.resetState()
  }
}
