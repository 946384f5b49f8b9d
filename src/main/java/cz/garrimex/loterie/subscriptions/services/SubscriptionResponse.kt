/*
 * Holds one subscription as read from JSON: a direct-debit flag, dates, id, name, status, its
 * template and a list of errors. Because of generateAdapter, Moshi uses
 * SubscriptionResponseJsonAdapter for it.
 */
package cz.garrimex.loterie.subscriptions.services

import app.syndicate.model2.SyndicateStatus
import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
    @Json(name = "directDebit") val directDebit: Boolean,
    @Json(name = "endTime") var endTime: LocalDate,
    @Json(name = "created") var created: LocalDate?,
    @Json(name = "id") val id: String,
    @Json(name = "name") var name: String,
    @Json(name = "status") var status: SyndicateStatus,
    @Json(name = "template") val template: TemplateResponse,
    @Json(name = "errors") val errors: List<SubscriptionErrors>,
    @Json(name = "currentError") val currentError: String?,
    @Json(name = "locked") val isLocked: Boolean?
)
