package cz.garrimex.apilogs.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import http.Method

/**
 * Request data
 *
 * @param [url] Request url
 * @param [method] [Method] enum value
 * @param [body] request body, may be `null`
 * @param [headers] request headers, may be `null`
 */

@JsonClass(generateAdapter = true)
data class ApiRequest(
  @Json(name = "Url")
  val url: String,
  @Json(name = "Method")
  val method: Method,
  @Json(name = "Body")
  val body: String?,
  @Json(name = "Headers")
  val headers: String?
)
