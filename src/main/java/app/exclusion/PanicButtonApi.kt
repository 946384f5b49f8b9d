package app.exclusion

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import app.brand2.NameProvider
import app.brand2.ParamsProvider
import panicbutton.model.response.SolbevioLoginResponse
import panicbutton.model.response.SolbevioPopupsResponse

internal class PanicButtonApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {

    /**
     * Built on the first fetch, not at construction, and then reused by both fetch methods.
     */
    private val client by lazy { createClient() }

    /** Fetches the login content from the Solbevio API. */
    suspend fun fetchLoginResponse(): SolbevioLoginResponse {
        // A body that is not a SolbevioLoginResponse fails decoding, and nothing here catches that.
        return client.get("login").body<SolbevioLoginResponse>()
    }

    /** Fetches the panic button popups from the Solbevio API. */
    suspend fun fetchPopups(): SolbevioPopupsResponse {
        // Same as fetchLoginResponse except for the "popups" path; a failed decoding propagates to
        // the caller.
        return client.get("popups").body<SolbevioPopupsResponse>()
    }

    private fun createClient() = HttpClient {
        configureClient()
    }

    private fun HttpClientConfig<*>.configureClient() {
        install(ContentNegotiation) {
            installJsonPlugin()
        }
        defaultRequest {
            configureDefaultRequest()
        }
    }

    private fun io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig.installJsonPlugin() {
        json(createJsonConfig())
    }

    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
        // The prefix always has a trailing slash, so the short paths used above follow
        // "panic-button/".
        url("$baseUrl/panic-button/")
        applyDefaultHeaders(
            subscriptionKey = subscriptionKey,
            appHeadersProvider = appHeadersProvider,
            playerIdProvider = playerIdProvider,
        )
    }
}
