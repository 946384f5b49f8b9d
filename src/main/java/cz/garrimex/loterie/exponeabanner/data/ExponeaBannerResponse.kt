/*
 * Banner response holding the image address and the target link, both required strings.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExponeaBannerResponse(
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "link") val link: String
)
