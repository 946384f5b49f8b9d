/*
 * Runs a PIN login against a local HTTP server that answers the endpoints the login path reaches:
 * geolocation, activation creation, the SSO login and player details. The PowerAuth wrapper is
 * prepared first so that the PIN 7294 verifies. The login service from LoginServiceFactory then
 * signs each login request through a HeaderProvider backed by the SDK. The login handler records
 * every authorization header and answers with whatever loginBody holds when the request arrives,
 * so one test can script a success and then a refusal by reassigning that field between calls.
 */
package app.login3

import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.geolocation2.GeoLocationApi
import app.geolocation2.GeoLocationService
import app.powerauth.PAConfiguration
import app.powerauth.PowerAuthProvider
import app.sso.client.HeaderProvider
import app.sso.client.LansaRoConfiguration
import app.sso.client.LoginServiceFactory
import com.sun.net.httpserver.HttpServer
import environment.Environment
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import trusteddevice.TrustedDeviceConfiguration

/** Quick login by PIN: the request is signed with the activation's PIN factor; a refused PIN tells the attempts left. */
@RunWith(RobolectricTestRunner::class)
class PinLoginJobTest {
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port; a
     * backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Read by the login handler at request time, so it must be set before each loginWithPayload
     * call.
     */
    private var loginBody = ""
    /**
     * Holds one entry per login request; an entry is null when the request carried no
     * authorization header.
     */
    private val signatures = mutableListOf<String?>()

    @After
    fun stop() = server.stop(0)

    /**
     * The length sent is the byte count, not the character count, so it stays correct for
     * non-ASCII bodies; use closes the body stream, which finishes the response.
     */
    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun pinLoginIsSignedAndARefusedPinTellsTheAttemptsLeft() = runBlocking {
        // Length -1 means a 200 with no body, and the exchange is closed at once.
        server.createContext("/geo") { it.sendResponseHeaders(200, -1); it.close() }
        server.createContext("/pa/pa/v3/activation/create") { reply(it, """{"activationId":"a-1"}""") }
        server.createContext("/sso/player/powerauthlogin") { exchange ->
            signatures += exchange.requestHeaders.getFirst("X-PowerAuth-Authorization")
            // loginBody is read only here, so the next assignment in the test changes the next
            // response.
            reply(exchange, loginBody)
        }
        server.createContext("/details/GetPlayerDetails") {
            reply(it, """{"TempAccountStatus":{"LimitedAccountTypeStatus":"None"}}""")
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val context = RuntimeEnvironment.getApplication()
        val provider = PowerAuthProvider(context, PAConfiguration("test-instance", "$base/pa/", "secret", "key", "app"))
        val wrapper = provider.createPowerAuthWrapper()
        // The assertion that follows checks that 7294 verifies after this reset, before any login
        // is signed with it.
        wrapper.resetPassword("p-7", "sess-1")
        assertTrue(wrapper.verifyPassword("7294"))

        val sdk = provider.powerAuthSdk
        // Signed as AppModule's authenticated client signs: the PIN or the biometry key picks the factor.
        val signer = HeaderProvider { method, urlPath, cookiesBody, urlProtocolHostAndPort, payload ->
            sdk.createSignatureHeaders(urlProtocolHostAndPort, cookiesBody, method, urlPath, payload)
        }
        val geo = GeoLocationService(GeoLocationApi(), object : app.geolocation2.Transformer {
            override suspend fun transform() = "$base/geo"
        })
        val configuration = LansaRoConfiguration(
            baseUrl = "$base/sso/",
            playerDetailsBaseUrl = "$base/details/",
            trustedDeviceConfiguration = TrustedDeviceConfiguration(context, Environment.PROD),
        )
        val login = LoginServiceFactory(configuration, { mapOf("X-USER-AGENT" to "test", "OCP-APIM-SUBSCRIPTION-KEY" to "key") }, signer, geo).create()

        loginBody = """{"ErrorCode":0,"SessionToken":"sess-2","PersonalDetails":{"FirstName":"Ann","LastName":"Lee",""" +
            """"PlayerID":"p-7","CurrencyCode":"CZK","Balance":10,"LanguageCode":"CZE"}}"""
        // single() below fails if this login sent more than one request.
        val bundle = login.loginWithPayload("7294", null)
        assertEquals("sess-2", bundle.loginResponse.sessionToken)
        // The factor string in the recorded header shows that both possession and knowledge signed
        // the request.
        assertTrue(signatures.single()!!.contains("possession_knowledge"))

        loginBody = """{"ErrorCode":151000,"ErrorMessage":"Access denied","RemainingAttempts":3}"""
        // If nothing is thrown, or something other than an ApiException is thrown, the cast fails
        // the test.
        val refused = runCatching { login.loginWithPayload("0000", null) }.exceptionOrNull() as ApiException
        assertEquals(SsoErrorCode.ACCESS_DENIED, refused.errorCode)
        // The count of remaining attempts comes from the refusal body scripted just above.
        assertEquals(3, refused.remainingAttempts)
    }
}
