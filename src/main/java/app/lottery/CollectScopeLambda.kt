/*
 * Feeds placedBetFlow results to the view model's handlePlaceBetResult.
 */
package app.lottery

import kotlinx.coroutines.flow.collectLatest

private class CollectScopeLambda(
  private val placedBetNotifier: PlacedBetNotifier,
  private val drawViewModel: DrawViewModel
) {

  suspend fun invokeWith() {
    val collectFlowLambda = CollectFlowLambda(drawViewModel)
    // collectLatest cancels an unfinished handler call when a newer result arrives.
    placedBetNotifier.placedBetFlow.collectLatest(collectFlowLambda::invokeWith)
  }
}
