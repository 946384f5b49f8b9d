/*
 * Wrapper holding an optional scratchcard and an optional banner; either may be missing or null in
 * the JSON.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexContentResponse(
        @Json(name = "scratchcard") val scratchcardResponse: ScratchcardResponse?,
        @Json(name = "banner") val bannerResponse: BannerResponse?
)
