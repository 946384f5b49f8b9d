/*
 * Holds the list decoded from the "Activities" array of a JSON object.
 */
package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityListResponse(
    @Json(name = "Activities")
    val activityResponseList: List<ActivityResponse>
)
