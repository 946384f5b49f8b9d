/*
 * Fetches lobby data over HTTP with Ktor, using one client built with the instance that prefixes
 * each relative path with the base URL, attaches supplied headers and decodes JSON bodies. Each
 * get method builds a GET request, executes it and reads the body using a reflected type. The
 * three lobby-wide methods catch any Throwable and return null or an empty list, while the two
 * lottery-scoped methods let failures reach the caller.
 */
package app.lobby2

import cz.garrimex.data.lobby.LobbyLottery
import headers.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import lobby.model.LobbyLotteriesWrapper
import lobby.model.LobbyStoriesDto
import lobby.model.PopOverDto
import lobby.model.MelveDorDto
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class LobbyClient(baseUrl: String, requestHeaders: () -> Map<String, String>) {
    private val httpClient: HttpClient = HttpClient {
        // Non-2xx responses throw, so in the lobby-wide methods they become null or an empty list,
        // and in the lottery methods they propagate.
        expectSuccess = true
        defaultRequest {
            url(baseUrl)
            // The supplier runs inside defaultRequest, so headers are read again for each request,
            // and the four named headers go through requireHeaders before any header is copied.
            val headers = requestHeaders()
            headers.requireHeaders("X-USER-AGENT", "OCP-APIM-SUBSCRIPTION-KEY", "USER-AGENT", "X-BTMID")
            for ((key, value) in headers) {
                header(key, value)
            }
        }
        install(ContentNegotiation) {
            json(Json {
                isLenient = true
                // Unknown keys are rejected, so a response field the DTO lacks fails decoding.
                ignoreUnknownKeys = false
            })
        }
    }

    suspend fun getLotteries(): LobbyLotteriesWrapper? {
        try {
            val httpClient = this.httpClient
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url("lobby/lotteries")
            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, httpClient).execute()
            // The body type stays unknown when reflection cannot build it
            val type: KType? = try {
                typeOf<LobbyLotteriesWrapper?>()
            } catch (e: Throwable) {
                null
            }
            // The cast is to a nullable type, so an empty or null body yields null instead of
            // failing.
            return response.call.bodyNullable(TypeInfo(LobbyLotteriesWrapper::class, type)) as LobbyLotteriesWrapper?
        } catch (it: Throwable) {
            return null
        }
    }

    /**
     * The unchecked cast below is needed because TypeInfo names only List::class and the element
     * type exists only in the KType.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getQuickWagers(): List<MelveDorDto> {
        try {
            val httpClient = this.httpClient
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url("lobby/quick-wagers")
            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, httpClient).execute()
            val type: KType? = try {
                typeOf<List<MelveDorDto>>()
            } catch (e: Throwable) {
                null
            }
            // The KType, when available, carries MelveDorDto as the element type for the
            // deserializer, and the cast itself cannot check elements.
            return response.call.bodyNullable(TypeInfo(List::class, type)) as List<MelveDorDto>
        } catch (it: Throwable) {
            return emptyList()
        }
    }

    suspend fun getStories(): LobbyStoriesDto? {
        try {
            val httpClient = this.httpClient
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url("lobby/stories")
            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, httpClient).execute()
            val type: KType? = try {
                typeOf<LobbyStoriesDto?>()
            } catch (e: Throwable) {
                null
            }
            return response.call.bodyNullable(TypeInfo(LobbyStoriesDto::class, type)) as LobbyStoriesDto?
        } catch (it: Throwable) {
            return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getLotteryQuickWagers(lottery: LobbyLottery): List<MelveDorDto> {
        val httpClient = this.httpClient
        // remoteName is joined directly onto the path and resolved against the base URL, so a
        // remoteName of "daily" requests "daily/quick-wagers".
        val url = lottery.remoteName + "/quick-wagers"
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(url)
        requestBuilder.method = HttpMethod.Get
        // Without a try block, HTTP errors, network failures and decoding errors all reach the
        // caller.
        val response = HttpStatement(requestBuilder, httpClient).execute()
        val type: KType? = try {
            typeOf<List<MelveDorDto>>()
        } catch (e: Throwable) {
            null
        }
        return response.call.bodyNullable(TypeInfo(List::class, type)) as List<MelveDorDto>
    }

    suspend fun getPopOverPromo(lottery: LobbyLottery): PopOverDto {
        val httpClient = this.httpClient
        val url = lottery.remoteName + "/pop-over-promo"
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(url)
        requestBuilder.method = HttpMethod.Get
        val response = HttpStatement(requestBuilder, httpClient).execute()
        val type: KType? = try {
            typeOf<PopOverDto>()
        } catch (e: Throwable) {
            null
        }
        // The cast is to a non-null type, so a null body throws here instead of returning null.
        return response.call.bodyNullable(TypeInfo(PopOverDto::class, type)) as PopOverDto
    }
}
