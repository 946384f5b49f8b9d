/*
 * Forwards each BigDecimal it is invoked with to the view model's amountState.
 */
package app.lottery

import java.math.BigDecimal

private class BigDecimalSinkLambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: BigDecimal) {
    drawViewModel.amountState.o(value)
  }
}
