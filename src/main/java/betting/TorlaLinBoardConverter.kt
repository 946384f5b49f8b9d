/*
 * Builds a TorlaLinBoard, which the factory uses for EXTRA_RENTA, from betType, the quickpick flag
 * and the main numbers, throwing IllegalStateException when betType is missing.
 */
package betting

import app.bet.category.TorlaLinBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

internal class TorlaLinBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    override fun convert(): TorlaLinBoard {
        val boardType = board.betType ?: throw IllegalStateException("Extra Renta board does not have betType")
        val isQuickpick = board.quickpick
        val numbers = getMainNumbers()
        return TorlaLinBoard(boardType, isQuickpick, numbers)
    }
}
