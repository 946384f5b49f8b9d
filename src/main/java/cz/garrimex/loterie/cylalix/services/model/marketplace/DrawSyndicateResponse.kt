/*
 * Holds the part counts of a syndicate wager (parts per wager, total parts, unsold parts) together
 * with the wager those parts belong to.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse

@JsonClass(generateAdapter = true)
data class DrawSyndicateResponse(
    @Json(name = "partsPerWager")
    val partsPerWager: Int,
    @Json(name = "totalParts")
    val totalParts: Int,
    @Json(name = "unsoldParts")
    val unsoldParts: Int,
    @Json(name = "wager")
    val wager: WagerResponse,
)
