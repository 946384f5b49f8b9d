/*
 * Maps a SportkaBoard without any stake and keeps the board's own bet type. Only the system bet
 * type is derived, and it depends on what kind of board this is.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.NoSystemBetType
import app.bet.SystemBetType
import app.board.SystemBoard
import app.bet.category.SportkaBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

internal class TypedBoardRequest(
    private val board: SportkaBoard,
) : BoardRequestSource {

    // Only system boards carry the number count; other boards send no system bet type.
    private fun systemBetType(): SystemBetType {
        // For a system board with 8 numbers this yields CustomSystemBetType("8"). For any other
        // board type takeIf returns null, and the elvis below then turns that into
        // NoSystemBetType.
        val countValue = CustomSystemBetType(board.numbers.size.toString())
            .takeIf { board.boardType is SystemBoard }
        return countValue ?: NoSystemBetType
    }

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        val list = board.numbers.map { it.toInt().toString() }
        val betType = board.boardType
        val systemBetType = systemBetType()
        return BoardRequest(
            primarySelections = list,
            quickpick = quickpick,
            betType = betType,
            systemBetType = systemBetType,
        )
    }
}
