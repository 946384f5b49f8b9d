/*
 * Visibility flag read from the required, non-null JSON key isVisible.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexAdResponse(
    @Json(name = "isVisible")
    val isVisible: Boolean
)
