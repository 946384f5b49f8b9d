package cz.garrimex.loterie.drawinfoapi.upsell

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, non-null strings in the JSON.
 */
@JsonClass(generateAdapter = true)
data class UpsellDto(
    @Json(name = "image")
    val image: String,
    @Json(name = "text")
    val text: String
)
