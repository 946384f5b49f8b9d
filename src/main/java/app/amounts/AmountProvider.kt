/*
 * Exposes one amount, held as a BigDecimal, to any reader of this interface.
 */
package app.amounts

import java.math.BigDecimal

interface AmountProvider {

    val amount: BigDecimal
}
