/*
 * Builds a tip request from a SportkaBoard's numbers as a single list, with column number plus one
 * and no stake given.
 */
package app.ticket4

import app.bet.category.SportkaBoard
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest

class SimpleBoardTipRequest(val board: SportkaBoard, val number: Int?) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.numbers),
        )
}
