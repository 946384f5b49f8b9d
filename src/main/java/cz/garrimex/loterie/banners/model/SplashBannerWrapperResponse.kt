/*
 * Holds the banner list read from the JSON key androidBanner.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashBannerWrapperResponse(
    @Json(name = "androidBanner") val bannerResponse: List<SplashBannerResponse>
)
