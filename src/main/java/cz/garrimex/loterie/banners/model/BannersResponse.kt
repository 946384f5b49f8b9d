/*
 * JSON envelope whose required banners array holds the remote banner entries.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersResponse(
    @Json(name = "banners")
    val banners: List<LotterBannerRemote>
)
