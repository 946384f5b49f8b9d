/*
 * Holds one message popup as parsed from JSON: frequency and id must be present and non-null,
 * while cta, images and onboardedBefore may be null or absent.
 */
package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessagePopupResponse(
    @Json(name = "cta") val cta: Cta?,
    @Json(name = "frequency") val frequency: Int,
    @Json(name = "id") val id: String,
    @Json(name = "images") val images: List<Image>?,
    @Json(name = "onboardedBefore") val onboardedBefore: String?
)
