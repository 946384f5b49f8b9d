/*
 * Holds one required boolean, read from and written to the JSON key "display".
 */
package cz.garrimex.loterie.selbelor.valrelor.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValreLorFeatureFlag(
    @Json(name = "display")
    val display: Boolean
)
