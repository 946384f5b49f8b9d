/*
 * Pairs a required session with an optional activity list, decoded from the "Session" and
 * "Activities" keys.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDetailsResponse(
    @Json(name = "Activities")
    val activityResponses: List<ActivityResponse>?,
    @Json(name = "Session")
    val sessionResponse: SessionResponse
)
