/*
 * Top-level remote config payload: the required list of homepage items under the key homepage.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageResponse(
    @Json(name = "homepage") val homepage: List<HomepageItemResponse>,
)
