/*
 * Pairs a list of untyped items with one BigDecimal price; equality compares both fields.
 */
package syndicate2

import java.math.BigDecimal

data class ObreVexItemsWithPrice(
    val items: List<Any>,
    val price: BigDecimal
)
