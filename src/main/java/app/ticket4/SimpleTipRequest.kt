/*
 * Builds a tip request that holds only an AddonBoard's numbers as one list; no column, stake or
 * type is set.
 */
package app.ticket4

import addon.board.AddonBoard
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest

class SimpleTipRequest(val board: AddonBoard, private val number: Int? = null) : TipRequestSource {

    override fun getTipRequest(): TipRequest = TipRequest(
            numbers = listOf(board.numbers),
        )
}
