/*
 * Holds one syndicate group as it is read from or written to JSON: its dates, leader, name, size,
 * status, type, draw details and members. Every property is non-null, so the JSON must carry each
 * key with a non-null value.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.time.LocalDateTime
import app.model.draw.BetStatus
import app.model.draw.SyndicateSizeCategory

/**
 * With generateAdapter set, Moshi uses SyndicateGroupResponseJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class SyndicateGroupResponse(
        @Json(name = "creationDate") val creationDate: LocalDateTime,
        @Json(name = "deadlineToJoin") val deadlineToJoin: LocalDateTime,
        @Json(name = "drawSyndicate") val drawSyndicate: DrawSyndicateResponse,
        @Json(name = "id") val id: String,
        @Json(name = "leaderId") val leaderId: String,
        @Json(name = "name") val name: String,
        @Json(name = "size") val size: SyndicateSizeCategory,
        @Json(name = "status") val status: BetStatus,
        @Json(name = "type") val type: SyndicateType,
        @Json(name = "members") val members: List<MemberResponse>
)
