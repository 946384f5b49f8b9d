/*
 * Holds a provider's numeric id and name, and both JSON keys must be present.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexProviderResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
