/*
 * Homepage action read from the JSON keys text, deeplink and type, where only deeplink may be
 * absent or null.
 */
package cz.garrimex.loterie.remoteconfig.model

import actiontype.ActionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageActionResponse(
    @Json(name = "text")
    val text: String,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "type")
    val type: ActionType
)
