/*
 * Wraps a Ktor HTTP client for a session service: it creates sessions, reads session details and
 * activity lists, and posts activities. Every call goes through one client. Its default request
 * sets the base URL, the JSON content type and the caller-supplied headers, and its JSON settings
 * decode response bodies into the model types.
 */
package sessions.client

import chat.config.ChatConfiguration
import chat.model.ActivityListResponse
import chat.model.SessionDetailsResponse
import chat.model.WrappedActivityRequest
import chat.model.WrappedSessionRequest
import headers.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class SessionClient(
  configuration: ChatConfiguration,
  requestHeaders: () -> Map<String, String>
) {

  private val client = HttpClient {
    configureClient(configuration, requestHeaders)
  }

  private fun HttpClientConfig<*>.configureClient(
    configuration: ChatConfiguration,
    requestHeaders: () -> Map<String, String>
  ) {
    // With expectSuccess on, a non-2xx response throws instead of returning, so each of the four
    // calls below either yields a decoded body or fails with an exception.
    expectSuccess = true
    defaultRequest { configureDefaultRequest(configuration, requestHeaders) }
    install(ContentNegotiation) { installJson() }
  }

  private fun DefaultRequestBuilder.configureDefaultRequest(
    configuration: ChatConfiguration,
    requestHeaders: () -> Map<String, String>
  ) {
    contentType(ContentType.Application.Json)
    url(configuration.baseUrl)

    // The header lambda is called inside the default-request block rather than once at
    // construction, and the subscription key is checked with requireHeaders before any header is
    // appended.
    val headers = requestHeaders()
    headers.requireHeaders("OCP-APIM-SUBSCRIPTION-KEY")

    headers {
      headers.forEach { (name, value) ->
        append(name, value)
      }
    }
  }

  private fun ContentNegotiationConfig.installJson() {
    json(Json {
      configureJson()
    })
  }

  private fun JsonBuilder.configureJson() {
    // Response fields with no matching model property are skipped instead of failing decoding;
    // lenient parsing stays off, so malformed JSON still fails.
    ignoreUnknownKeys = true
    isLenient = false
  }

  suspend fun createSession(session: WrappedSessionRequest): SessionDetailsResponse {
    return client.request {
      method = HttpMethod.Post
      // This relative path is resolved against configuration.baseUrl set in the default request.
      url("sessions")
      setBody(session)
    }.body()
  }

  suspend fun getActivityList(
    sessionId: Long,
    sessionHash: String,
    activityId: Long
  ): ActivityListResponse {
    return client.request {
      method = HttpMethod.Get
      // For sessionId 42, hash "abc" and activityId 7 this requests
      // sessions/42/hash/abc/activity/7?timestampFormat=ms.
      url("sessions/$sessionId/hash/$sessionHash/activity/$activityId")
      parameter("timestampFormat", "ms")
    }.body()
  }

  suspend fun getSessionDetails(sessionId: Long, sessionHash: String): SessionDetailsResponse {
    return client.request {
      method = HttpMethod.Get
      url("sessions/$sessionId/hash/$sessionHash")
    }.body()
  }

  suspend fun postActivity(
    sessionId: Long,
    sessionHash: String,
    activity: WrappedActivityRequest
  ) {
    // The response body is never read, so a completed call with no exception is the only sign of
    // success.
    client.request {
      method = HttpMethod.Post
      url("sessions/$sessionId/hash/$sessionHash/activity")
      setBody(activity)
    }
  }
}
