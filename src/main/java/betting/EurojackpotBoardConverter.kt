/*
 * Builds a EurojackpotBoard from a board response, with main and bonus numbers from getMainNumbers
 * and getBonusNumbers; a missing betType stops conversion with IllegalStateException instead of
 * using a default.
 */
package betting

import app.bet.category.EurojackpotBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

internal class EurojackpotBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    override fun convert(): EurojackpotBoard {
        val boardType = board.betType ?: throw IllegalStateException("Eurojackpot board does not have betType")
        val isQuickpick = board.quickpick
        val mainNumbers = getMainNumbers()
        val bonusNumbers = getBonusNumbers()
        return EurojackpotBoard(boardType, isQuickpick, mainNumbers, bonusNumbers)
    }
}
