/*
 * Holds one item decoded from JSON: its content object, a small flag and a type, and all three
 * keys are required.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.ralverex.model.responses.ItemType

@JsonClass(generateAdapter = true)
data class RalverexItemResponse(
    @Json(name = "content") val ralverexContentResponse: RalverexContentResponse,
    @Json(name = "small") val small: Boolean,
    @Json(name = "type") val type: ItemType
)
