/*
 * Wraps an HTTP API whose base URL and headers the caller supplies, with one suspend method per
 * endpoint. The constructor builds a single Ktor client; configureClient makes it reject
 * non-success statuses, adds per-request defaults for base URL and headers, and installs JSON
 * decoding. Each public method builds a relative request, executes it on that client and decodes
 * the body into DTOs. The three favorite-games calls share fetchFavorite, which turns an absent or
 * 204 response into an empty list.
 */
package app.drarira

import banner.model.BannerDefaultDto
import banner.model.BannerFamilyDto
import banner.model.EscratchDto
import banner.model.FavoriteEscratchesDto
import headers.requireHeaders
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * requestHeaders is a function rather than a map, so header values are read when the
 * default-request block runs, not fixed at construction.
 */
class RalverexApi(baseUrl: String, requestHeaders: () -> Map<String, String>) {

    private val client: HttpClient = HttpClient { configureClient(baseUrl, requestHeaders, this) }

    private fun configureClient(
        baseUrl: String,
        headers: () -> Map<String, String>,
        httpClient: HttpClientConfig<*>
    ) {
        // With expectSuccess set, any non-2xx status makes execute throw instead of returning, so
        // body decoding below only sees success responses; 204 still counts as success.
        httpClient.expectSuccess = true

        httpClient.defaultRequest {
            configureDefaultRequest(baseUrl, headers, this)
        }

        httpClient.install(ContentNegotiation) {
            installJson(this)
        }
    }

    private fun configureDefaultRequest(
        baseUrl: String,
        headers: () -> Map<String, String>,
        builder: DefaultRequest.DefaultRequestBuilder
    ) {
        // Paths such as "list" are resolved against this base, so a base ending in /api/ yields
        // /api/list, while a base without a trailing slash has its last segment replaced.
        builder.url(baseUrl)

        // The header lambda is called here, inside the default-request block, and its result goes
        // to requireHeaders with the four header names before anything is appended.
        val headerData = headers()
        headerData.requireHeaders(
            "X-USER-AGENT",
            "OCP-APIM-SUBSCRIPTION-KEY",
            "USER-AGENT",
            "X-BTMID",
        )

        builder.headers {
            configureHeaders(headerData, this)
        }

    }

    private fun configureHeaders(headers: Map<String, String>, builder: HeadersBuilder) {
        builder.apply {
            // append adds values rather than replacing them, so a header already set on the
            // request keeps its earlier value alongside this one.
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }

    private fun installJson(config: ContentNegotiationConfig) {
        config.json(Json { configureJson(this) })
    }

    private fun configureJson(builder: JsonBuilder) {
        // Response fields the DTOs do not declare are skipped instead of failing decoding, while
        // non-lenient mode keeps strict JSON syntax.
        builder.ignoreUnknownKeys = true
        builder.isLenient = false
    }

    private suspend fun fetchFavorite(c: HttpResponse?): List<Int> {
        // No response or the status NoContent means there are no favorites
        val status = c?.status
        // Returning on a null status also covers a null c, so c.body() below is only reached with a
        // response.
        if (status == HttpStatusCode.NoContent || status == null) return emptyList()

        // Only a non-204 success response reaches here, and its body must decode as
        // FavoriteEscratchesDto.
        return c.body<FavoriteEscratchesDto>().ids
    }

    suspend fun fetchFavoriteGames(gameId: Int): List<Int> {

        val requestPath = "favorite-games/" + gameId

        val request = HttpRequestBuilder().apply {
            url(requestPath)
            // The response to this DELETE is read as the favorite id list through fetchFavorite.
            method = HttpMethod.Delete
        }

        val response = client.prepareRequest(request).execute()

        return fetchFavorite(response)
    }

    suspend fun fetchRalverexList(): List<EscratchDto> {
        val request = HttpRequestBuilder().apply {
            url("list")
            method = HttpMethod.Get
        }

        val response = client.prepareRequest(request).execute()

        // Decoding expects a JSON array of entries; any other body shape throws.
        val entries = response.body<List<EscratchDto>>()

        return entries

    }


    suspend fun fetchBannerFamilies(): List<BannerFamilyDto> {
        val request = HttpRequestBuilder().apply {
            url("banner-family")
            method = HttpMethod.Get
        }

        val response = client.prepareRequest(request).execute()

        val entries = response.body<List<BannerFamilyDto>>()

        return entries
    }

    suspend fun fetchBannerDefaults(): List<BannerDefaultDto> {
        val request = HttpRequestBuilder().apply {
            url("banner-small")
            method = HttpMethod.Get
        }

        val response = client.prepareRequest(request).execute()

        val entries = response.body<List<BannerDefaultDto>>()

        return entries
    }

    suspend fun fetchFavoriteGamesSafe(): List<Int> {
        // A failed request is passed on as null and yields an empty list
        val response = runCatching {
            // Exceptions from building or executing, including those raised for error statuses,
            // are caught, but decoding in fetchFavorite runs outside runCatching, so a malformed
            // body still throws.
            val request = HttpRequestBuilder().apply {
                url("favorite-games")
                method = HttpMethod.Get
            }

            client.prepareRequest(request).execute()

        }.getOrNull()

        return fetchFavorite(response)
    }

    suspend fun fetchMostPlayed(): List<EscratchDto> {
        val request = HttpRequestBuilder().apply {
            url("most-played")
            method = HttpMethod.Get
        }

        val response = client.prepareRequest(request).execute()

        val entries = response.body<List<EscratchDto>>()

        return entries
    }

    suspend fun fetchNewDrarira(): List<EscratchDto> {
        val request = HttpRequestBuilder().apply {
            url("new")
            method = HttpMethod.Get
        }

        val response = client.prepareRequest(request).execute()

        val entries = response.body<List<EscratchDto>>()

        return entries
    }

    /**
     * Same path as fetchFavoriteGames; only the method differs, Put instead of Delete.
     */
    suspend fun fetchFavoriteGame(gameId: Int): List<Int> {
        val requestPath = "favorite-games/" + gameId

        val request = HttpRequestBuilder().apply {
            url(requestPath)
            // The PUT response is decoded the same way as the DELETE one.
            method = HttpMethod.Put
        }

        val response = client.prepareRequest(request).execute()

        return fetchFavorite(response)
    }
}
