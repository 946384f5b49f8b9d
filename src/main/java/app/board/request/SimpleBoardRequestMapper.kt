/*
 * Maps an AddonBoard to a BoardRequest that carries only its numbers as strings and the quickpick
 * flag. Every other field is left to BoardRequest's defaults.
 */
package app.board.request

import addon.board.AddonBoard
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

class SimpleBoardRequestMapper(
    private val board: AddonBoard
) : BoardRequestSource {
    override fun toBoardRequest(): BoardRequest {
        return BoardRequest(
            primarySelections = board.numbers.map { it.toInt().toString() },
            quickpick = board.isGenerated
        )
    }
}
