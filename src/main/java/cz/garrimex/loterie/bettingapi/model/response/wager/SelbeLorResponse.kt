package cz.garrimex.loterie.bettingapi.model.response.wager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated SelbeLorResponseJsonAdapter, which requires a non-null id.
 */
@JsonClass(generateAdapter = true)
data class SelbeLorResponse(
    @Json(name = "id")
    val id: String
)
