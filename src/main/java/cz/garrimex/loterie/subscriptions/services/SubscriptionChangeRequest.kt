/*
 * Request body with a count, end time, id and name. count defaults to 0, while endTime and name
 * default to null. id has no default, so it must be passed even when null.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SubscriptionChangeRequest(
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "endTime")
    @LocalDateTimeInCzZone
    val endTime: LocalDateTime? = null,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String? = null
) {
    companion object
}
