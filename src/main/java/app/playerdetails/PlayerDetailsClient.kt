/*
 * Wraps a Ktor HttpClient that fetches player details. The client is built once per instance. Its
 * default-request block gives every request a JSON content type, the configured base URL and the
 * caller's headers, and responses are decoded with a lenient JSON setup. getPlayerDetails adds the
 * session token and the player ID to each call and decodes the body as PlayerDetailsResponse.
 */
package app.playerdetails

import app.sso.client.LansaRoConfiguration
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Client for interacting with player details SSO endpoints.
 * These operations provide player information.
 */
public class PlayerDetailsClient(
  configuration: LansaRoConfiguration,
  requestHeaders: () -> Map<String, String>,
) {

  /**
   * The requestHeaders function is kept rather than its result, so the map is read again whenever
   * the default-request block runs.
   */
  private val httpClient = HttpClient { configureClient(configuration, requestHeaders) }

  private fun HttpRequestBuilder.sessionTokenHeader(sessionToken: String) {
    // If the request already carries an X-Session-Token, the given token is not added.
    headers { appendIfNameAbsent("X-Session-Token", sessionToken) }
  }

  private fun HttpClientConfig<*>.configureClient(
    configuration: LansaRoConfiguration,
    requestHeaders: () -> Map<String, String>,
  ) {
    defaultRequest { configureDefaultRequest(configuration, requestHeaders) }
    install(ContentNegotiation) { installJson() }
  }

  private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest(
    configuration: LansaRoConfiguration,
    requestHeaders: () -> Map<String, String>,
  ) {
    // Set before the extra headers, so a Content-Type entry in requestHeaders is skipped by
    // appendIfNameAbsent.
    contentType(ContentType.Application.Json)
    url(configuration.playerDetailsBaseUrl)
    headers { addHeaders(requestHeaders) }
  }

  private fun HeadersBuilder.addHeaders(requestHeaders: () -> Map<String, String>) {
    // Map keys are unique, so each name is appended at most once, and only if the builder does not
    // already hold it.
    for ((headerName, headerValue) in requestHeaders()) appendIfNameAbsent(headerName, headerValue)
  }

  private fun ContentNegotiationConfig.installJson() {
    json(Json { configureJson() })
  }

  private fun JsonBuilder.configureJson() {
    // Response fields with no matching property are ignored instead of failing decoding.
    ignoreUnknownKeys = true
    // Null properties are left out when encoding, and absent nullable fields decode as null.
    explicitNulls = false
  }

  /**
   * Retrieves player's details
   *
   * @param sessionToken Session token
   * @param playerId ID of player
   * @return Player details
   */
  public suspend fun getPlayerDetails(sessionToken: String, playerId: String): PlayerDetailsResponse {
    val response =
      httpClient.request {
        // This is a relative path resolved against playerDetailsBaseUrl, so without a trailing slash the last
        // segment of that URL is replaced.
        url("GetPlayerDetails")
        sessionTokenHeader(sessionToken)

        // Sent as a query parameter, so playerId 42 gives ?playerID=42.
        parameter("playerID", playerId)
        method = HttpMethod.Get
      }
    // Decoding uses the JSON converter installed in configureClient.
    return response.body<PlayerDetailsResponse>()
  }
}
