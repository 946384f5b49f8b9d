/*
 * Error payload with draw, message and time fields, all three declared nullable.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionErrors(
    @Json(name = "draw")
    val draw: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "time")
    val time: Long?
)
