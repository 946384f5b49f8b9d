package cz.garrimex.apilogs.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One logged API call
 *
 * @param [timestamp] when the request was sent
 * @param [request] request data
 * @param [response] response data, may be `null`
 * @param [duration] call duration
 */

@JsonClass(generateAdapter = true)
data class ApiLog(
  @Json(name = "Timestamp")
  val timestamp: Date,
  @Json(name = "Request")
  val request: ApiRequest,
  @Json(name = "Response")
  val response: ApiResponse?,
  @Json(name = "Duration")
  val duration: Long
)
