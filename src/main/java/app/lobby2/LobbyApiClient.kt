/*
 * Fetches lobby jackpot and countdown data over HTTP and decodes the JSON replies into DTOs. The
 * constructor builds one Ktor client. Its default request applies the base URL and the supplied
 * headers, and each fetch method adds "games" query parameters before decoding the body.
 */
package app.lobby2

import cz.garrimex.data.lobby.LobbyLottery
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.URLBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import lobby.model.CountdownDto
import lobby.model.JackpotDto

class LobbyApiClient(
    baseUrl: String,
    requestHeaders: () -> Map<String, Any?>
) {
    private val httpClient: HttpClient = HttpClient {
        configureHttpClient(baseUrl, requestHeaders)
    }

    /**
     * single() throws if the decoded list is empty or holds more than one item, so the server must
     * return exactly one jackpot for the requested game.
     */
    suspend fun fetchJackpots(lottery: LobbyLottery): JackpotDto = httpClient
        .get("jackpots") {
            url {
                addLotteryGameParam(lottery)
            }
        }
        .body<List<JackpotDto>>()
        .single()

    suspend fun fetchCountdowns(): List<CountdownDto> = httpClient
        .get("CountDown") {
            url {
                addAllLotteryGameParams()
            }
        }
        .body()

    private fun URLBuilder.addLotteryGameParam(lottery: LobbyLottery) {
        parameters.append("games", lottery.remoteName)
    }

    private fun URLBuilder.addAllLotteryGameParams() {
        // Appends a repeated "games" parameter, one value per enum entry, so a single call covers
        // every lottery.
        LobbyLottery.entries.forEach { lottery ->
            parameters.append("games", lottery.remoteName)
        }
    }

    private fun HttpClientConfig<*>.configureHttpClient(
        baseUrl: String,
        requestHeaders: () -> Map<String, Any?>,
    ) {
        // Any non-2xx status throws before the body is decoded.
        expectSuccess = true
        defaultRequest {
            configureDefaultRequest(baseUrl, requestHeaders)
        }
        install(ContentNegotiation) { installJsonPlugin() }
    }

    private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest(
        baseUrl: String,
        requestHeaders: () -> Map<String, Any?>,
    ) {
        url(baseUrl)
        // Ktor's header(key, value) skips null values, so null map entries send no header.
        requestHeaders().forEach { (key, value) -> header(key, value) }
    }

    private fun ContentNegotiationConfig.installJsonPlugin() {
        json(Json { configureJsonSettings() })
    }

    private fun JsonBuilder.configureJsonSettings() {
        isLenient = true
        // Unknown keys in the response make decoding fail.
        ignoreUnknownKeys = false
    }
}
