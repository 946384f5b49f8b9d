/*
 * Carries a wager id, read from the JSON "wagerId" key, and a draw date-time.
 */
package cz.garrimex.loterie.cylalix.services.model

import java.time.LocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyndicateNotificationRequest(
  @Json(name = "wagerId") val id: String,
  @Json(name = "drawDate") val drawDate: LocalDateTime,
)
