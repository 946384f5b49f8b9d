/*
 * Single-field request body whose id is read and written under the JSON key "id".
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetCancellationRequest(
    @Json(name = "id") val id: String
)
