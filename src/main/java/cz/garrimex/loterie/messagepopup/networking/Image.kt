/*
 * Holds the "url" of one image, which may be null.
 */
package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "url") val url: String?
)
