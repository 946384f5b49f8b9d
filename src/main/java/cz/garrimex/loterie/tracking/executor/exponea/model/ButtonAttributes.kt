/*
 * Holds a button's label and deeplink, both required, mapped from JSON keys of the same names.
 */
package cz.garrimex.loterie.tracking.executor.exponea.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonAttributes(
    @Json(name = "label")
    val label: String,
    @Json(name = "deeplink")
    val deeplink: String
)
