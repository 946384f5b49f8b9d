/*
 * Converts a EurojackpotBoard into a BoardRequest. Both number lists are passed through toInt()
 * and sent as strings, and the board type is passed on as it is. A system bet type built from the
 * list sizes is set only for system boards.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.DefaultSystemBetType
import app.bet.SystemBetType
import app.bet.category.EurojackpotBoard
import app.board.SystemBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

class ColumnBoardRequestMapper(
    private val board: EurojackpotBoard
) : BoardRequestSource {

    private fun resolveVariant(): SystemBetType? {
        val boardType = board.boardType
        // Any board that is not a SystemBoard gets null here, so toBoardRequest falls back to
        // DefaultSystemBetType.
        if (boardType !is SystemBoard) return null
        return CustomSystemBetType(buildSizeKey())
    }

    /**
     * Joins the two list sizes with an underscore, e.g. 7 primary and 3 secondary numbers give
     * "7_3".
     */
    private fun buildSizeKey(): String {
        return listOf(
            board.primaryNumbers.size,
            board.secondaryNumbers.size
        ).joinToString("_")
    }

    override fun toBoardRequest(): BoardRequest {
        return BoardRequest(
            primarySelections = board.primaryNumbers.map { it.toInt().toString() },
            secondarySelections = board.secondaryNumbers.map { it.toInt().toString() },
            quickpick = board.isGenerated,
            betType = board.boardType,
            systemBetType = resolveVariant() ?: DefaultSystemBetType
        )
    }
}
