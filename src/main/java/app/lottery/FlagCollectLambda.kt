/*
 * Feeds the preferences store's soundOnFlow values into the view model's flagState.
 */
package app.lottery

import kotlinx.coroutines.flow.collectLatest

private class FlagCollectLambda(
  private val preferencesStore: WeltaTorDataStore,
  private val drawViewModel: DrawViewModel
) {

  suspend fun invokeWith() {
    val flagSinkLambda = FlagSinkLambda(drawViewModel)
    // collectLatest cancels an unfinished sink call once a newer flag arrives.
    preferencesStore.soundOnFlow().collectLatest(flagSinkLambda::invokeWith)
  }
}
