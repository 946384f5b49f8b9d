/*
 * Forwards each BigDecimal it is invoked with to the view model's bigDecimalState.
 */
package app.lottery

import java.math.BigDecimal

private class BigDecimalToK2Lambda(private val drawViewModel: DrawViewModel) {

  suspend fun invokeWith(value: BigDecimal) {
    drawViewModel.bigDecimalState.o(value)
  }
}
