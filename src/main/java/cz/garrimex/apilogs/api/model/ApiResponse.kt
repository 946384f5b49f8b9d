package cz.garrimex.apilogs.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response data
 *
 * @param [code] Response code
 * @param [body] response body, may be `null`
 */

@JsonClass(generateAdapter = true)
data class ApiResponse(
  @Json(name = "Code")
  val code: Int,
  @Json(name = "Body")
  val body: String?
)
