package app.board.request

import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest

/** One board mapped to the request that the wager submission sends for it. */
interface BoardRequestSource {
    fun toBoardRequest(): BoardRequest
}
