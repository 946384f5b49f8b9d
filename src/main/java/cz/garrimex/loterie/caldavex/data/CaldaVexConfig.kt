/*
 * Moshi-mapped config holding one required display flag from JSON.
 */
package cz.garrimex.loterie.caldavex.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaldaVexConfig(
    @Json(name = "display")
    val display: Boolean
)
