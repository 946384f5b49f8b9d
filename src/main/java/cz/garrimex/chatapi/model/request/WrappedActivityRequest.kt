/*
 * Wraps an ActivityRequest under a single Activity key in JSON.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappedActivityRequest(
        @Json(name = "Activity") val activity: ActivityRequest
)
