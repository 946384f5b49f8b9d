/*
 * Holds the androidBanner list of splash banners as bannerResponse.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashBannerWrapperResponse(
  @Json(name = "androidBanner") val bannerResponse: List<SplashBannerResponse>,
)
