/*
 * Holds a single required flag read from the JSON key "display".
 */
package cz.garrimex.loterie.casino.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolbarLogoConfig(

    @Json(name = "display")
    val displaySwitch: Boolean
)
