/*
 * Holds one draw's outcome: draw id, optional game kind and win amount, state, a prize list of
 * untyped elements, and the draw date.
 */
package app.bets

import app.bets.model.DrawState
import app.bets.model.GameKind
import java.math.BigDecimal
import java.time.LocalDateTime

data class DrawWinResult(
    val drawId: String,
    val gameName: GameKind?,
    val winAmount: BigDecimal?,
    val status: DrawState,
    val prizeType: List<*>,
    val drawDate: LocalDateTime,
)
