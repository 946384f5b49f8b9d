package app.bets2

import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse

/**
 * Pairs the detail response with its draws.
 */
data class MyBrileRo(
    val draws: List<DrawInfoResponse>,
    val betResponse: MyBrileRoResponse,
)
