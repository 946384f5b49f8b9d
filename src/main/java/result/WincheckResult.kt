package result

import app.bets.model.GameKind
import app.draw.Jackpot
import app.prize.PrizeKind
import cz.garrimex.loterie.ticket.ResultStatus
import java.math.BigDecimal

/**
 * The outcome of a ticket's win check: its status and total win, the lottery's jackpot, the kinds
 * of win and winning divisions, and the result of each draw.
 */
data class WincheckResult(
    val resultStatus: ResultStatus,
    val totalWinAmountHl: BigDecimal,
    val jackpot: Jackpot,
    val mainGame: GameKind,
    val winningDrawTypes: List<PrizeKind>?,
    val winningDrawSets: List<Int>,
    val drawResults: List<CheckedDrawResult>?,
    val nfpName: String?,
) {
    val isWin: Boolean get() = resultStatus == ResultStatus.WIN
}
