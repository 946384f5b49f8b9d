/*
 * Pairs an optional order id with its revenue as BigDecimal.
 */
package app.model.enums

import java.math.BigDecimal

data class OrderData(
                     val id: String?,
                     val revenue:BigDecimal )
