/*
 * Pairs a SessionRequest with an optional session key, serialized under the Session and SessionKey
 * keys.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappedSessionRequest(
        @Json(name = "Session") val session: SessionRequest,
        @Json(name = "SessionKey") val sessionKey: String?
)
