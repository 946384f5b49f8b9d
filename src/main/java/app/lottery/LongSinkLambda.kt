/*
 * Forwards each Long it is invoked with to the view model's timerState.
 */
package app.lottery

private class LongSinkLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: Long) {
    drawViewModel.timerState.o(value)
  }
}
