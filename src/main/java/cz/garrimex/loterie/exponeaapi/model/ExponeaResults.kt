/*
 * Single result entry holding one required string under the JSON key "value".
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExponeaResults(
    @Json(name = "value")
    val value : String
)
