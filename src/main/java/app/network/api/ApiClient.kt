/*
 * Posts MHubRequest objects as JSON to one URL fixed at construction. Each ApiClient builds its
 * own Ktor HttpClient once and reuses it for every call. That client gets a default JSON content
 * type and kotlinx JSON content negotiation. Together these let setBody serialize the request
 * object. sendRequest runs the call and does nothing with the response.
 */
package app.network.api

import app.mhub.api.MHubRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ApiClient(private val url: String) {
    private val client = HttpClient {
        configureClient()
    }

    private fun HttpClientConfig<*>.configureClient() {
        defaultRequest {
            configureDefaultRequest()
        }
        install(ContentNegotiation) {
            configureContentNegotiation()
        }
    }

    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
        // ContentNegotiation picks its serializer from the request's content type. Without this
        // default, setBody could not encode the request object.
        contentType(ContentType.Application.Json)
    }

    private fun ContentNegotiationConfig.configureContentNegotiation() {
        json(configureJson())
    }

    private fun configureJson(): Json {
        return Json {
            // Extra fields in received JSON are skipped rather than failing decoding.
            ignoreUnknownKeys = true
            // Null properties are left out of encoded JSON, and absent fields decode as null.
            explicitNulls = false
            // Properties still equal to their defaults are written into the request body rather
            // than omitted.
            encodeDefaults = true
        }
    }

    internal suspend fun sendRequest(request: MHubRequest) {
        HttpStatement(HttpRequestBuilder().apply {
            url(this@ApiClient.url)
            setBody(request)
            method = HttpMethod.Post
        }, client).also {
            // The response returned by execute is discarded. Callers only see failures that throw.
            it.execute()
        }
    }
}
