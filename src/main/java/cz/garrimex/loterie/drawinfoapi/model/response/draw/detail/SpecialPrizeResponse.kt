/*
 * Groups a required name with an optional list of DrawPrizeResponse entries.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialPrizeResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "prizes")
    val prizes: List<DrawPrizeResponse>?,
)
