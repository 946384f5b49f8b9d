/*
 * Starts a JDK HttpServer on a free loopback port and points an ApiGatewayConfiguration at it. The
 * syndicate service is then built through SyndicateApiModule's Moshi, Retrofit and service
 * factories, in that order. Every request's URI is recorded in sent and answered with a fixed
 * count of 2. The test can therefore check both the parsed response and the exact path and query
 * that the service builds.
 */
package app.di.factories

import api.gateway.ApiGatewayConfiguration
import app.model.draw.SyndicateSizeCategory
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateSizeApiAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.InetSocketAddress

class SyndicateApiModuleTest {
    private val sent = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which config reads back through
     * server.address.port; a backlog of 0 uses the default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            sent += exchange.requestURI.toString()
            val body = """{"count":2}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            // The exchange ends only when the response body stream is closed, and use closes it.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val config = ApiGatewayConfiguration(
        baseUrl = "http://127.0.0.1:${server.address.port}",
        environmentPath = "test",
        subscriptionKey = "key",
        referer = "https://loterie.test/",
        userAgentHeaders = emptyMap(),
    )

    /**
     * Stops the server with no delay after each test, so its port is freed.
     */
    @After
    fun stop() = server.stop(0)

    /** The size step's question "how many public syndicates of this size exist", as the module joins the service. */
    @Test
    fun publicSyndicateCountIsAskedOnTheDrawGamesApiBySizeAndGame() {
        val moshi = SyndicateApiModule.buildMoshi(Moshi.Builder().build())
        val service = SyndicateApiModule.createCylalixService(
            SyndicateApiModule.buildRetrofit(config, OkHttpClient(), moshi)
        )

        val response = runBlocking {
            service.publicCylalixCount(
                syndicateSizes = SyndicateSizeApiAdapter.statusToJson(SyndicateSizeCategory.XXL),
                gameNames = "EUROJACKPOT",
            )
        }

        assertEquals(2, response.count)
        // The path puts environmentPath "test" after /drawgames/, and XXL is the adapter's text
        // for the category. countRecordsOnly=true comes from the service itself, because the test
        // never passes it. single() also fails if more than one request was made.
        assertEquals("/drawgames/test/cylalix?syndicateSize=XXL&game-names=EUROJACKPOT&countRecordsOnly=true", sent.single())
    }
}
