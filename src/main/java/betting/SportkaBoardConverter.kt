/*
 * Builds a SportkaBoard from betType, the quickpick flag and the main numbers, throwing
 * IllegalStateException when betType is missing.
 */
package betting

import app.bet.category.SportkaBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

internal class SportkaBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    override fun convert(): SportkaBoard {
        val boardType = board.betType ?: throw IllegalStateException("Sportka board does not have betType")
        val isQuickpick = board.quickpick
        val numbers = getMainNumbers()
        return SportkaBoard(boardType, isQuickpick, numbers)
    }
}
