package app.drarira

import Bo.h_2
import Do.b_2
import Do.e_2
import Jo.g_2
import Mo.A_2
import Mo.C_2
import Mo.q_2
import So.d_2
import Uo.E_2
import banner.model.BannerDefaultDto
import banner.model.BannerFamilyDto
import banner.model.EscratchDto
import banner.model.FavoriteEscratchesDto
import app.json2.w_2
import headers.HeaderValidator
import kotlin.reflect.typeOf
import vo.c_2
import vo.i_2
import vo.k_2

/**
 * Every request shares one client whose default request carries baseUrl and the headers from
 * requestHeaders.
 */
class RalverexApi(baseUrl: String, requestHeaders: () -> Map<String, String>) {

    private val client: c_2 = k_2.a { configureClient(baseUrl, requestHeaders, this) }

    private fun configureClient(
        baseUrl: String,
        headers: () -> Map<String, String>,
        httpClient: i_2
    ) {
        httpClient.t(true)

        h_2.c(httpClient) {
            configureDefaultRequest(baseUrl, headers, this)
        }

        httpClient.k(e_2.i()) {
            installJson(this)
        }
    }

    private fun configureDefaultRequest(
        baseUrl: String,
        headers: () -> Map<String, String>,
        builder: Bo.f_2.a_2
    ) {
        builder.d(baseUrl)

        // The supplier is called once, so the map that is checked is the same map whose entries
        // are applied.
        val headerData = headers()
        HeaderValidator.requireHeaders(
            headerData,
            "X-USER-AGENT",
            "OCP-APIM-SUBSCRIPTION-KEY",
            "USER-AGENT",
            "X-BTMID",
        )

        Io.f_2.a(builder) {
            configureHeaders(headerData, this)
        }

    }

    private fun configureHeaders(headers: Map<String, String>, builder: q_2) {
        builder.apply {
            // Every entry is applied, not only the four names checked above.
            headers.forEach { (key, value) ->
                E_2.d(this, key, value)
            }
        }
    }

    private fun installJson(config: b_2) {
        // The settings from configureJson apply to every decoded response of this client.
        d_2.d(config, w_2.b { configureJson(this) })
    }

    private fun configureJson(builder: cs.f_2) {
        builder.h(true)
        builder.g(false)
    }

    private suspend fun fetchFavorite(c: Jo.c_2?): List<Int> {
        // No response or the status C_2.i.u() means there are no favorites
        val status = c?.e()
        // Returning on a null status also covers a null c, so c.y1() below is only reached with a
        // response.
        if (status == C_2.i.u() || status == null) return emptyList()

        val body = c.y1()

        // If building the full type fails, null is passed and only the class reaches the decoder.
        val type = try {
            typeOf<FavoriteEscratchesDto>()
        } catch (e: Throwable) {
            null
        }

        return (body.a(Zo.a_2(FavoriteEscratchesDto::class, type)) as FavoriteEscratchesDto).ids
    }

    suspend fun fetchFavoriteGames(gameId: Int): List<Int> {

        // For gameId 42 the path is "favorite-games/42".
        val requestPath = "favorite-games/" + gameId

        val request = Io.d_2().apply {
            Io.f_2.d(this, requestPath)
            p(A_2.b.b())
        }

        val response = g_2(request, client).b()

        return fetchFavorite(response)
    }

    suspend fun fetchRalverexList(): List<EscratchDto> {
        val request = Io.d_2().apply {
            Io.f_2.d(this, "list")
            p(A_2.b.c())
        }

        // Unlike fetchFavorite, no status is checked here; every response body is decoded.
        val response = g_2(request, client).b()

        val body = response.y1()

        val type = try {
            typeOf<List<EscratchDto>>()
        } catch (e: Throwable) {
            null
        }

        val entries = body.a(Zo.a_2(List::class, type)) as List<EscratchDto>

        return entries

    }


    suspend fun fetchBannerFamilies(): List<BannerFamilyDto> {
        val request = Io.d_2().apply {
            Io.f_2.d(this, "banner-family")
            p(A_2.b.c())
        }

        val response = g_2(request, client).b()

        val body = response.y1()

        val type = try {
            typeOf<List<BannerFamilyDto>>()
        } catch (e: Throwable) {
            null
        }

        val entries = body.a(Zo.a_2(List::class, type)) as List<BannerFamilyDto>

        return entries
    }

    suspend fun fetchBannerDefaults(): List<BannerDefaultDto> {
        val request = Io.d_2().apply {
            Io.f_2.d(this, "banner-small")
            p(A_2.b.c())
        }

        val response = g_2(request, client).b()

        val body = response.y1()

        val type = try {
            typeOf<List<BannerDefaultDto>>()
        } catch (e: Throwable) {
            null
        }

        val entries = body.a(Zo.a_2(List::class, type)) as List<BannerDefaultDto>

        return entries
    }

    /**
     * Only the request is inside runCatching; a decoding failure in fetchFavorite still
     * propagates.
     */
    suspend fun fetchFavoriteGamesSafe(): List<Int> {
        // A failed request is passed on as null and yields an empty list
        val response = runCatching {
            val request = Io.d_2().apply {
                Io.f_2.d(this, "favorite-games")
                p(A_2.b.c())
            }

            g_2(request, client).b()

        }.getOrNull()

        return fetchFavorite(response)
    }

    suspend fun fetchMostPlayed(): List<EscratchDto> {
        val request = Io.d_2().apply {
            Io.f_2.d(this, "most-played")
            p(A_2.b.c())
        }

        val response = g_2(request, client).b()

        val body = response.y1()

        val type = try {
            typeOf<List<EscratchDto>>()
        } catch (e: Throwable) {
            null
        }

        val entries = body.a(Zo.a_2(List::class, type)) as List<EscratchDto>

        return entries
    }

    suspend fun fetchNewDrarira(): List<EscratchDto> {
        val request = Io.d_2().apply {
            Io.f_2.d(this, "new")
            p(A_2.b.c())
        }

        val response = g_2(request, client).b()

        val body = response.y1()

        val type = try {
            typeOf<List<EscratchDto>>()
        } catch (e: Throwable) {
            null
        }

        val entries = body.a(Zo.a_2(List::class, type)) as List<EscratchDto>

        return entries
    }

    /**
     * Same path as fetchFavoriteGames; only the A_2.b selector differs, e() instead of b().
     */
    suspend fun fetchFavoriteGame(gameId: Int): List<Int> {
        val requestPath = "favorite-games/" + gameId

        val request = Io.d_2().apply {
            Io.f_2.d(this, requestPath)
            p(A_2.b.e())
        }

        val response = g_2(request, client).b()

        return fetchFavorite(response)
    }
}
