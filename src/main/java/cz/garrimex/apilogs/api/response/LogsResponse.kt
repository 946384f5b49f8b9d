/*
 * Holds the numeric crashLogId read from a JSON response.
 */
package cz.garrimex.apilogs.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogsResponse(
    @Json(name = "crashLogId") val crashLogId: Long
)
