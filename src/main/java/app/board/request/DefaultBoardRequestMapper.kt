/*
 * Maps a KasickaBoard to a BoardRequest. For3, For4 and For5 boards are sent as NormalBoard, and a
 * CombiBoard as a new SystemBoard. Each board kind gets its own variant key, and the
 * per-combination multipliers go out as secondary selections. For any other board type, error()
 * throws IllegalStateException.
 */
package app.board.request

import app.bet.CustomSystemBetType
import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.NormalBoard
import app.board.SystemBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import cz.garrimex.loterie.ticket.board.BoardType

class DefaultBoardRequestMapper(
    private val board: KasickaBoard
) : BoardRequestSource {

    private fun resolveBoardType(): BoardType {
        // The check order doesn't matter, since each branch matches a distinct board class.
        return when (board.boardType) {
            is For3Board, is For4Board, is For5Board -> NormalBoard
            is CombiBoard -> SystemBoard()
            else -> error(
                "this betype ${board.boardType} is not supported!"
            )
        }
    }

    // multipliers for combinations 1..5, 0 where none is set
    private fun buildSelectedNumbers(): List<String>? {
        // Combinations with no multiplier become "0", e.g. multipliers {2: 3} give
        // ["0","3","0","0","0"].
        return (1..5).map {
            val value = (board.combinationMultipliers[it] ?: 0).toInt().toString()
            value
        }.takeIf {
            it.isNotEmpty()
        }
    }

    /**
     * The fixed-size boards use constant keys, while a CombiBoard is keyed on its count of
     * numbers, e.g. 6 picked numbers give "6".
     */
    private fun buildVariantKey(): String {
        val boardType = board.boardType
        return when (boardType) {
            is For3Board -> "default"
            is For4Board -> "default-4"
            is For5Board -> "default-5"
            is CombiBoard -> board.numbers.size.toString()
            else -> error("")
        }
    }

    /**
     * betType is the translated type rather than board.boardType, so an unsupported board throws
     * here before any request is built.
     */
    override fun toBoardRequest(): BoardRequest {
        return BoardRequest(
            primarySelections = board.numbers.map { it.toInt().toString() },
            quickpick = board.isGenerated,
            betType = resolveBoardType(),
            systemBetType = CustomSystemBetType(buildVariantKey()),
            secondarySelections = buildSelectedNumbers()
        )
    }
}
