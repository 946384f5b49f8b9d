/*
 * Top-level response whose contents list is required and must not be JSON null.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexContentsResponse(
        @Json(name = "contents") val contents: List<RalverexItemResponse>
)
