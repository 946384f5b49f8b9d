/*
 * Describes one draw: its id, game kind, draw time and state. All four are non-null, and each is
 * read from the JSON key of the same name.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bets.model.DrawState
import app.bets.model.GameKind
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DrawResponse(
    @Json(name = "drawTime") val drawTime: LocalDateTime,
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: DrawState
)
