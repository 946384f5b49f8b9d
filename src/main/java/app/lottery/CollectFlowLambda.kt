/*
 * Hands each PlaceBetResult it receives to the view model's handlePlaceBetResult.
 */
package app.lottery

import lottery.bet.PlaceBetResult

internal class CollectFlowLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(it: PlaceBetResult) {
    drawViewModel.handlePlaceBetResult(it)
  }
}
