/*
 * Maps a LanvoNoBoard so that its first three numbers each fill their own one-value list: primary,
 * secondary and tertiary selections. No stake and no system bet type are sent.
 */
package app.board.request

import app.bet.NoSystemBetType
import app.bet.category.LanvoNoBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

internal class PositionalBoardRequest(
    private val board: LanvoNoBoard,
) : BoardRequestSource {

    override fun toBoardRequest(): BoardRequest {
        val quickpick = board.isGenerated
        // The board must hold at least three numbers or this indexing throws, and numbers after
        // the third are not sent.
        val list = listOf(board.numbers[0].toInt().toString())
        val secondarySelections = listOf(board.numbers[1].toInt().toString())
        val tertiarySelections = listOf(board.numbers[2].toInt().toString())
        val betType = board.boardType
        return BoardRequest(
            primarySelections = list,
            quickpick = quickpick,
            betType = betType,
            secondarySelections = secondarySelections,
            tertiarySelections = tertiarySelections,
            systemBetType = NoSystemBetType,
        )
    }
}
