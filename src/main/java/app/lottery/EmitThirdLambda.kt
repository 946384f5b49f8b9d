/*
 * Forwards each WeltaTorState it is invoked with to the view model's placedBetState.
 */
package app.lottery

import lottery.bet.WeltaTorState

private class EmitThirdLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(state: WeltaTorState) {
    drawViewModel.placedBetState.o(state)
  }
}
