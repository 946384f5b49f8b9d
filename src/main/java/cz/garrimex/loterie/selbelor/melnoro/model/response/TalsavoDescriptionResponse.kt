/*
 * Holds one required text entry and its required goldenStar flag, bound to JSON keys of the same
 * names.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalsavoDescriptionResponse(
    @Json(name = "text") val text: String,
    @Json(name = "goldenStar") val goldenStar: Boolean
)
