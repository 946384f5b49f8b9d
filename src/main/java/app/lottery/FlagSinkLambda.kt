/*
 * Forwards each Boolean it is invoked with to the view model's flagState.
 */
package app.lottery

internal class FlagSinkLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(it: Boolean) {
    drawViewModel.flagState.o(it)
  }
}
