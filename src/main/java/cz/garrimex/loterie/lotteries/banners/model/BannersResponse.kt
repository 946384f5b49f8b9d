/*
 * Moshi model whose "banners" key holds the list of remote banners, read by the generated adapter.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersResponse(
        @Json(name = "banners") val banners: List<LotterBannerRemote>
)
