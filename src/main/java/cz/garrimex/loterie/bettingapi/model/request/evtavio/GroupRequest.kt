/*
 * Two-string request body serialized under the JSON keys "id" and "name".
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequest(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
