/*
 * Converts a EuromilionyBoard into a BoardRequest with both number lists sent as strings and the
 * board type passed on as it is. A size-based system bet type is set only for system boards; all
 * other boards get the default.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.DefaultSystemBetType
import app.bet.SystemBetType
import app.bet.category.EuromilionyBoard
import app.board.SystemBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

class SplitBoardRequestMapper(
    private val board: EuromilionyBoard
) : BoardRequestSource {

    private fun resolveVariant(): SystemBetType? {
        val boardType = board.boardType
        // A null result here makes toBoardRequest use DefaultSystemBetType.
        if (boardType !is SystemBoard) return null
        return CustomSystemBetType(buildSizeKey())
    }

    /**
     * The primary size comes first, e.g. 6 primary and 2 secondary numbers give "6_2".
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
