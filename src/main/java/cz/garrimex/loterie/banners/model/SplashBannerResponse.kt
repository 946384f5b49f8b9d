/*
 * Splash banner payload with image and link text plus a validity window from validFrom to validTo,
 * all four required.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SplashBannerResponse(
    @Json(name = "image")
    val image: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "validFrom")
    val validFrom: LocalDateTime,
    @Json(name = "validTo")
    val validTo: LocalDateTime
)
