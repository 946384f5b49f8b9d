/*
 * Builds the same shape for a EuromilionyBoard: two lists with primary before secondary numbers,
 * and column number plus one, with null staying null.
 */
package app.ticket4

import app.bet.category.EuromilionyBoard
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest

class PairedBoardTipRequestAlt(val board: EuromilionyBoard, val number: Int?) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            column = number?.inc(),
            numbers = listOf(board.primaryNumbers, board.secondaryNumbers),
        )
}
