/*
 * A board's primary selections as strings plus a quickpick flag, both required in JSON.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Board(
    @Json(name = "primarySelections")
    val primarySelections: List<String>,
    @Json(name = "quickpick")
    val quickpick: Boolean
)
