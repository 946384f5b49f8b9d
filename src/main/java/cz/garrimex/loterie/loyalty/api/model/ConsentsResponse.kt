/*
 * Consents payload holding a list of Description entries, a consent id and a last update time, all
 * required in the JSON.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import playerprofile.ConsentId

@JsonClass(generateAdapter = true)
data class ConsentsResponse(
    @Json(name = "descriptions")
    val descriptions: List<Description>,
    @Json(name = "id")
    val id: ConsentId,
    @Json(name = "lastUpdateTime")
    val lastUpdateTime: Long
)
