/*
 * Bundles a list of draw responses with one MyBrileRoResponse.
 */
package app.lottery

import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse

/**
 * The star-typed list accepts elements of any type unchecked.
 */
data class VnNBetInfo(val drawInfoResponses: List<*>, val brileRo: MyBrileRoResponse)
