/*
 * Carries one list entry's values as an immutable data class, so equals and copy() cover every
 * field together.
 */
package app.callefen

import app.bet.category.AllOrNothingBoard
import java.math.BigDecimal

data class CalleFenInfoItem(
    val position: Int,
    val board: AllOrNothingBoard,
    val drawDate: String,
    val drawTime: String,
    val betAmount: BigDecimal,
    val amountOfDraws: Int,
    val winnings: BigDecimal,
    val numbers: List<Int>,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
