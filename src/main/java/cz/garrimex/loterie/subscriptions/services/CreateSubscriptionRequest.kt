/*
 * Request body for creating a subscription. endTime carries the LocalDateTimeInCzZone qualifier,
 * so it needs an adapter registered for that qualifier; LocalDateAdapter supplies one that writes
 * epoch milliseconds.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CreateSubscriptionRequest(
    @Json(name = "id")
    val id: Long,
    @Json(name = "template")
    val template: TemplateRequest,
    @Json(name = "endTime")
    @LocalDateTimeInCzZone
    val endTime: LocalDateTime? = null,
    @Json(name = "directDebit")
    val directDebit: Boolean,
    @Json(name = "name")
    val name: String?
)
