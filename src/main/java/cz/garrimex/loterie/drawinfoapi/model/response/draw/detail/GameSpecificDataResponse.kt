/*
 * Holds one named game-specific entry; name is required, while value may be absent or null.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSpecificDataResponse (
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: String?,
)
