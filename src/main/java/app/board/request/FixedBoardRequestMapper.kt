/*
 * Maps a MiniRentaBoard to a BoardRequest with its numbers as strings, its own board type and
 * always DefaultSystemBetType. It passes no stake and no secondary selections.
 */
package app.board.request

import app.bet.DefaultSystemBetType
import app.bet.category.MiniRentaBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

class FixedBoardRequestMapper(
    private val board: MiniRentaBoard
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        return BoardRequest(
            primarySelections = board.numbers.map { it.toInt().toString() },
            quickpick = board.isGenerated,
            betType = board.boardType,
            systemBetType = DefaultSystemBetType
        )
    }
}
