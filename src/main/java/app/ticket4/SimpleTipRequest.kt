package app.ticket4

import addon.board.AddonBoard
import cz.garrimex.loterie.wincheck.api.model.request.TipRequest

class SimpleTipRequest(val board: AddonBoard, private val number: Int? = null) : TipRequestSource {

    /**
     * Sends no draw number. The board's numbers are the only list.
     */
    override val tipRequest: TipRequest
        get() = TipRequest(
            integerLists = listOf(board.numbers),
        )
}
