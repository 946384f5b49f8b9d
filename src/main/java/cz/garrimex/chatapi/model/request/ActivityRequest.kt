/*
 * Holds a chat message and its activity type for JSON, with the type defaulting to MESSAGE when
 * omitted.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.chatapi.model.enums.ActivityType

@JsonClass(generateAdapter = true)
data class ActivityRequest(
    @Json(name = "Message") val message: String,
    @Json(name = "Type") val type: ActivityType = ActivityType.MESSAGE
)
