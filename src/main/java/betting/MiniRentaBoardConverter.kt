/*
 * Builds a MiniRentaBoard from a board response; unlike most converters here, a missing betType
 * falls back to NormalBoard instead of throwing.
 */
package betting

import app.bet.category.MiniRentaBoard
import app.board.NormalBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse

internal class MiniRentaBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    override fun convert(): MiniRentaBoard {
        val boardType = board.betType ?: NormalBoard
        val isQuickpick = board.quickpick
        val numbers = getMainNumbers()
        return MiniRentaBoard(boardType, isQuickpick, numbers)
    }
}
