package app.bets2

import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse

/**
 * Pairs the detail response with its draws, which are typed as Any.
 */
data class MyBrileRo(
    val draws: List<Any>,
    val betResponse: MyBrileRoResponse,
)
