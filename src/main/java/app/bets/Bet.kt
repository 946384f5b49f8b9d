/*
 * Holds one bet's data as an immutable value: its status, ticket, optional money and non-money
 * wins, per-draw states and results, cancel flag and price.
 */
package app.bets

import app.bets.model.DrawState
import app.lottery.model.GameStatusFilter
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal

data class Bet(
    val status: GameStatusFilter,
    val ticket: Ticket,
    val totalWinAmount: BigDecimal?,
    val nonFinancialWin: String?,
    val drawsStatuses: List<DrawState>,
    val drawWinResults: List<DrawWinResult>,
    val isCancelable: Boolean,
    val price: BigDecimal,
)
