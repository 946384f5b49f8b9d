/*
 * Holds the chosen button's index, its day count, the column count and the computed price.
 */
package animation

import java.math.BigDecimal

data class SelectedButtonState(
    val index: Int,
    val duration: Int,
    val numberOfColumns: Int,
    val price: BigDecimal
) : ButtonState
