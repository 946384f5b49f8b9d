/*
 * Holds the player identifier, serialized under the JSON key player_id.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerIds(@Json(name = "player_id") val playerId: String)
