/*
 * Forwards each Boolean it is invoked with to the view model's toggleState.
 */
package app.lottery

private class BooleanToK2Lambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: Boolean) {
    drawViewModel.toggleState.o(value)
  }
}
