/*
 * Pairs an Int partsPerWager with a WagerRequest; both are required JSON keys with no defaults.
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawSyndicateRequest(
  @Json(name = "partsPerWager") val partsPerWager: Int,
  @Json(name = "wager") val wager: WagerRequest,
)
