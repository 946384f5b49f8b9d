/*
 * Builds a tip request from a EurojackpotBoard: primary then secondary numbers as two lists,
 * column number plus one, and no stake given.
 */
package app.ticket4

import app.bet.category.EurojackpotBoard
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest

class PairedBoardTipRequest(val board: EurojackpotBoard, val number: Int?) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.primaryNumbers, board.secondaryNumbers),
        )
}
