/*
 * Builds a EuromilionyBoard from a board response, with main and bonus numbers from getMainNumbers
 * and getBonusNumbers; a missing betType stops conversion with IllegalStateException instead of
 * using a default.
 */
package betting

import app.bet.category.EuromilionyBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

internal class EuromilionyBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    override fun convert(): EuromilionyBoard {
        val boardType = board.betType ?: throw IllegalStateException("Euromiliony board does not have betType")
        val isQuickpick = board.quickpick
        val mainNumbers = getMainNumbers()
        val bonusNumbers = getBonusNumbers()
        return EuromilionyBoard(boardType, isQuickpick, mainNumbers, bonusNumbers)
    }
}
