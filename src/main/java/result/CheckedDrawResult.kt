package result

import app.bets.model.GameKind
import app.lottery.results.AddonBoardResult
import app.lottery.results.ResultEntry
import cz.garrimex.loterie.ticket.DrawWinStatus
import java.math.BigDecimal
import java.time.LocalDateTime
import app.bets.model.DrawSlot as DrawTime

/**
 * The checked result of one draw of a ticket: what it won, the result of each board and of the
 * add-on game, as the lottery's TicketWinCheck builds it from the win-check response.
 */
data class CheckedDrawResult(
    val game: GameKind,
    val drawIdentifier: Long,
    val drawDateTime: LocalDateTime,
    val wonAmount: BigDecimal,
    val board: List<ResultEntry>,
    val addonBoardResult: AddonBoardResult? = null,
    val drawIndex: DrawTime? = null,
    val winStatus: DrawWinStatus,
)
