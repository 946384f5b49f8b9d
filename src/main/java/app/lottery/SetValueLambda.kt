/*
 * Assigns each AmountSteppingResult directly to stakeControlsState's value property.
 */
package app.lottery

private class SetValueLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: AmountSteppingResult) {
    drawViewModel.stakeControlsState.value = value
  }
}
