/*
 * Fetches the maintenance notification for the configured environment through a Ktor HttpClient
 * created once per instance. Each request takes its base URL, JSON content type and headers from
 * defaultRequest, and the JSON response is decoded into InfoMessageWrapperDto.
 */
package maintenance.network

import app.brand.InfoMessageWrapperDto
import headers.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class MaintenanceHttpClient(
    private val configuration: AppConfiguration,
    private val requestHeaders: () -> Map<String, String>
) {
    private val client = HttpClient {
        configureClient()
    }

    suspend fun fetchMaintenanceInfo(): InfoMessageWrapperDto {
        // The relative path resolves against configuration.baseUrl from defaultRequest, and the
        // environment value goes out as the name query parameter.
        val response = client.get("maintenance-notification") {
            parameter("name", configuration.environment.value)
        }
        return response.body()
    }

    private fun HttpClientConfig<*>.configureClient() {
        // With expectSuccess set, a non-2xx response makes get throw a ResponseException instead
        // of reaching body().
        expectSuccess = true
        defaultRequest {
            configureDefaultRequest()
        }
        install(ContentNegotiation) {
            installContentNegotiation()
        }
    }

    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
        url(configuration.baseUrl)
        contentType(ContentType.Application.Json)
        // The defaultRequest block runs for each request, so requestHeaders is called and checked
        // again every time.
        val headerValues = requestHeaders()
        headerValues.requireHeaders("X-USER-AGENT", "OCP-APIM-SUBSCRIPTION-KEY")
        headers {
            addHeaders(headerValues)
        }
    }

    private fun HeadersBuilder.addHeaders(headers: Map<String, String>) {
        headers.forEach { (key, value) ->
            append(key, value)
        }
    }

    private fun ContentNegotiationConfig.installContentNegotiation() {
        json(Json { configureJson() })
    }

    private fun JsonBuilder.configureJson() {
        // Unknown response fields are skipped, while isLenient false keeps the parser strict about
        // JSON syntax.
        ignoreUnknownKeys = true
        isLenient = false
    }
}
