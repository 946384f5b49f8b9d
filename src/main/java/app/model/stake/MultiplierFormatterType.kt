/*
 * A formatter type for selection grids that carries a base price.
 */
package app.model.stake

import java.math.BigDecimal

data class MultiplierFormatterType(val basePrice: BigDecimal) : SelectionFormatterType()
