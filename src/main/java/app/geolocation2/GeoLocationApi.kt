package app.geolocation2

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * An API for performing geolocation checks.
 */
class GeoLocationApi() {
    private val httpClient: HttpClient =
        HttpClient {
            defaultRequest {
                // Applied as a default, so every request from this client carries the JSON content
                // type without setting it per call.
                contentType(ContentType.Application.Json)
            }
            install(ContentNegotiation) {
                json(
                    Json {
                        // Response fields with no matching property are skipped instead of failing
                        // the decode, while isLenient = false still requires strict JSON syntax.
                        ignoreUnknownKeys = true
                        isLenient = false
                    },
                )
            }
        }

    /**
     * Makes a GET request to the given location and checks the response status.
     *
     * @param location url request
     * @return `true` if the response status is 200 OK, `false` otherwise
     */
    suspend fun isAllowedLocation(location: String): Boolean {
        val requestBuilder = HttpRequestBuilder()
            .apply {
                this.url(location)
                this.method = HttpMethod.Get
            }
        // Only 200 counts as allowed. Any other status, including other 2xx codes, yields false.
        // Network errors are thrown to the caller.
        val isAllowed =
            httpClient.prepareRequest(requestBuilder)
                .execute()
                .status == HttpStatusCode.OK
        return isAllowed
    }
}
