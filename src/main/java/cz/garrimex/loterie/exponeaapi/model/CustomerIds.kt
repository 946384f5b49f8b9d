package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serialized as {"player_id": ...}. The field has no default, so it is required.
 */
@JsonClass(generateAdapter = true)
data class CustomerIds(
    @Json(name = "player_id")
    val playerId : String
)
