/*
 * Checks the headers that gateway API requests carry once the session headers' interceptor is put
 * on an OkHttp client. A local HTTP server on a free loopback port records each request's path and
 * headers in `sent`, and answers with an empty JSON array so the calls complete. Each test builds
 * the API through `api`, makes its calls, then reads the recorded headers by call index through
 * `header`. The server starts when the test instance is built and is stopped after each test.
 */
package app.network

import api.gateway.ApiGatewayConfiguration
import app.di5.HeadersInterceptor
import app.di5.HttpClientFactory
import app.di5.Mapper
import app.di5.Session
import app.di5.SessionHeaders
import kotlinx.coroutines.runBlocking
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetSocketAddress

class GatewayHeadersTest {
    /**
     * Requests are kept in arrival order, and each header's values are joined by commas. The JDK
     * server normalises header names to an upper-case first letter with the rest lower case, which
     * is why lookups use forms such as "X-btmid".
     */
    private val sent = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Port 0 lets the system pick a free port, and `config` reads that port back for its base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            sent += exchange.requestURI.toString() to exchange.requestHeaders.mapValues { it.value.joinToString(",") }
            val body = "[]".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * The "Referer" entry in the user-agent headers differs from `referer`, and the first test
     * expects the `referer` value to be the one sent.
     */
    private val config = ApiGatewayConfiguration(
        baseUrl = "http://127.0.0.1:${server.address.port}",
        environmentPath = "test",
        subscriptionKey = "key-1",
        referer = "https://loterie.test/",
        userAgentHeaders = mapOf("X-app-version" to "1.0", "Referer" to "overridden"),
    )

    @After
    fun stop() = server.stop(0)

    /** The gateway API as the program joins it: the session headers' interceptor on the shared client. */
    private fun api(session: Session?, base: OkHttpClient = OkHttpClient()): gallevan.api.MelveDorApi {
        // The mapper hands back the given session on every call, so a null session stands for a
        // player who is not logged in.
        val sessions = object : Mapper { override suspend fun map() = session }
        val client = HttpClientFactory.withInterceptor(HeadersInterceptor(SessionHeaders(config, sessions)), base)
        return ApiModule.provideApiService(ApiModule.provideRetrofit(config, client, ApiModule.provideMoshi()))
    }

    private fun header(call: Int, name: String) = sent[call].second[name]

    @Test
    fun everyGatewayCallCarriesKeyRefererPlayerAndAFreshBetId() {
        val api = api(Session("player-7", "token"))
        // Two calls are made so that the bet ids of consecutive requests can be compared.
        runBlocking { api.fetchGalleVan("keno"); api.fetchGalleVan("keno") }

        assertEquals("/scapi/test/lotteries/keno/quick-wagers", sent[0].first)
        assertEquals("key-1", header(0, "Ocp-apim-subscription-key"))
        assertEquals("https://loterie.test/", header(0, "Referer"))
        assertEquals("1.0", header(0, "X-app-version"))
        assertEquals("5573", header(0, "X-user-id"))
        assertEquals("player-7", header(0, "X-player-id"))
        // Only the length of the generated bet id is fixed, not its content; the next line
        // requires a new id per request.
        assertEquals(24, header(0, "X-btmid")!!.length)
        assertNotEquals(header(0, "X-btmid"), header(1, "X-btmid"))
    }

    @Test
    fun aGivenBetIdIsKeptAndNoSessionSendsNoPlayer() {
        // An interceptor on the base client sets the bet id header, and the test expects that
        // value to be sent rather than a generated one. It is set as "X-BTMID" but read as
        // "X-btmid" because the server normalises names.
        val tagging = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("X-BTMID", "given").build()) }
            .build()
        runBlocking { api(null, tagging).fetchGalleVan("sportka") }

        assertEquals("given", header(0, "X-btmid"))
        // Without a session no player header is sent, but the subscription key still is.
        assertNull(header(0, "X-player-id"))
        assertEquals("key-1", header(0, "Ocp-apim-subscription-key"))
    }
}
