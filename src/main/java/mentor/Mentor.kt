package mentor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The logged player's mentor (players/{playerId}/mentor): who trains the player and what the training says. */
@JsonClass(generateAdapter = true)
data class Mentor(
    @Json(name = "name") val name: String,
    @Json(name = "text") val text: String
)
