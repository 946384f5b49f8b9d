package app.lottery

import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse

/**
 * A finished all-or-nothing bet with the draws it took part in.
 */
data class VnnBetInfo(
    val brileRo: MyBrileRoResponse,
    val drawInfoResponses: List<DrawInfoResponse>,
)
