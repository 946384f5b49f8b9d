/*
 * Forwards each Boolean it is invoked with to the view model's soundOnState.
 */
package app.lottery

private class BooleanSinkLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: Boolean) {
    drawViewModel.soundOnState.o(value)
  }
}
