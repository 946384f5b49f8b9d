/*
 * Banner payload read from JSON: href_url and img_url must be non-null strings, while deeplink may
 * be null or absent.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponse(
        @Json(name = "href_url") val hrefUrl: String,
        @Json(name = "img_url") val imgUrl: String,
        @Json(name = "deeplink") val deeplink: String?
)
