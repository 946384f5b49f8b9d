/*
 * Sets and reads a player's self-exclusion through two endpoints that share one lazily built Ktor
 * client. The POST sends a SetSelfExclusionRequest as JSON and returns the raw HttpResponse. The
 * GET decodes its body into GetSelfExclusionResponse. Each request starts from the defaults in
 * configureClient, which are the base URL, a fixed platform header, whatever applyDefaultHeaders
 * adds and JSON content negotiation, and then adds its own session token.
 */
package app.exclusion

import app.brand2.ParamsProvider
import app.brand2.NameProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import panicbutton.request.Challenges
import panicbutton.request.SetSelfExclusionRequest
import panicbutton.model.response.GetSelfExclusionResponse

class SelfExclusionApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
    private val appHeadersProvider: ParamsProvider,
    private val playerIdProvider: NameProvider,
) {
    /**
     * The client is built on the first request and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one client.
     */
    private val client: Lazy<HttpClient> = lazy(::createClient)

    private fun createClient(): HttpClient =
        HttpClient { configureClient() }

    private fun HttpClientConfig<*>.configureClient() {
        // This lets setBody serialize the request object and lets body() decode the GET response
        // as JSON.
        install(ContentNegotiation) {
            json(createJsonConfig())
        }
        defaultRequest {
            url(baseUrl)
            header("X-PLATFORM-TYPE", "A")
            applyDefaultHeaders(
                subscriptionKey = subscriptionKey,
                appHeadersProvider = appHeadersProvider,
                playerIdProvider = playerIdProvider,
            )
        }
    }

    suspend fun setPlayerSelfExclusion(
        playerId: String,
        sessionToken: String,
        kind: ExclusionKind,
        duration: String,
        unit: Int?,
        type: String,
        battery: String?,
    ): HttpResponse =
        client.value.post("player/$playerId/setplayerselfexclusion") {
            header("X-Session-Token", sessionToken)
            // Declaring JSON here is what makes content negotiation serialize the body as JSON.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // Argument names cross over here: battery becomes the challenge's one-time password, type
            // becomes dataVersions, unit becomes duration and duration becomes durationUnit. A null
            // argument is sent as null.
            setBody(
                SetSelfExclusionRequest(
                    challenges = battery?.let(::Challenges),
                    dataVersions = type,
                    duration = unit,
                    durationUnit = duration,
                    selfExclusionTypeID = kind.value,
                )
            )
        }

    suspend fun getPlayerSelfExclusion(playerId: String, sessionToken: String): GetSelfExclusionResponse =
        client.value.get("player/$playerId/getplayerselfexclusion") {
            header("X-Session-Token", sessionToken)
        }.body()
}
