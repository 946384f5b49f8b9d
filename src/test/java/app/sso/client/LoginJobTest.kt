/*
 * Tests credential login end to end against a local HTTP server that answers the geolocation
 * check, the SSO login and the player details endpoints. `service` registers the three contexts,
 * starts the server and builds the login service with a header provider that adds no signing
 * headers. The mutable fields choose what each endpoint answers and collect the login request
 * bodies. Tests change those fields between calls, so one service walks through several outcomes.
 * A successful login bundle is then turned into a user by LoginSessionMapper.
 */
package app.sso.client

import accountmapping.LoginSessionMapper
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.geolocation2.GeoLocationApi
import app.geolocation2.GeoLocationService
import app.geolocation2.GeolocationBlockedException
import app.playerdetails.PlayerSessionSource
import com.sun.net.httpserver.HttpServer
import environment.Environment
import java.math.BigDecimal
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import trusteddevice.TrustedDeviceConfiguration

/** Login with credentials: geolocation gate, SSO login, player details, then the stored session. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    /**
     * Port 0 picks a free port. Contexts are registered and the server started in `service`, so
     * each test calls it once before any login.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The status the geolocation endpoint answers with. Setting it to 403 in the second test makes
     * the check block the login.
     */
    private var geoStatus = 200
    private var loginBody = ""
    private var detailsBody = ""
    /**
     * Bodies of the login requests in the order they were posted, used to check the credentials
     * sent and that a blocked login posts nothing.
     */
    private val loginRequests = mutableListOf<String>()

    private fun service(): LoginService {
        // A response length of -1 tells the JDK server to send no body.
        server.createContext("/geo") { it.sendResponseHeaders(geoStatus, -1); it.close() }
        server.createContext("/sso/player/login") { exchange ->
            loginRequests += exchange.requestBody.readBytes().decodeToString()
            reply(exchange, loginBody)
        }
        server.createContext("/details/GetPlayerDetails") { reply(it, detailsBody) }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val configuration = LansaRoConfiguration(
            baseUrl = "$base/sso/",
            playerDetailsBaseUrl = "$base/details/",
            trustedDeviceConfiguration = TrustedDeviceConfiguration(RuntimeEnvironment.getApplication(), Environment.PROD),
        )
        val geo = GeoLocationService(GeoLocationApi(), object : app.geolocation2.Transformer {
            override suspend fun transform() = "$base/geo"
        })
        val signer = object : HeaderProvider {
            override fun buildHeaders(method: String, urlPath: String, cookiesBody: ByteArray?, urlProtocolHostAndPort: String?, payload: String) = emptyMap<String, String>()
        }
        val headers = mapOf("X-USER-AGENT" to "test", "OCP-APIM-SUBSCRIPTION-KEY" to "key")
        // The default headers are supplied as a lambda that returns the same map on every call.
        return LoginServiceFactory(configuration, { headers }, signer, geo).create()
    }

    private fun reply(exchange: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Player details marking the account as not limited, with compliance tracking required; the
     * login test expects `complianceTrackingRequired` to follow from them.
     */
    private val verified = """{"TempAccountStatus":{"LimitedAccountTypeStatus":"None","PlayerComplianceTrackingCDDStatus":"Required"}}"""
    private val loggedIn = """{"ErrorCode":0,"SessionToken":"sess-1","PersonalDetails":{"FirstName":"Ann","LastName":"Lee",""" +
        """"PlayerID":"p-7","CurrencyCode":"CZK","Balance":125.5,"LanguageCode":"CZE","LastLoginDate":"2026-12-01T10:15:00"}}"""

    @Test
    fun loginStoresTheSessionOfTheVerifiedPlayer() = runBlocking {
        val login = service()
        loginBody = loggedIn
        detailsBody = verified

        val bundle = login.login("ann@example.cz", "secret")
        // The timestamp passed here is the one the mapper stores as `loggedInTimestamp`.
        val user = LoginSessionMapper().toSession(bundle, 1_000L, false)

        // The posted JSON must carry the username, and exactly one login request may have been
        // made.
        assertTrue(loginRequests.single().contains("\"Username\":\"ann@example.cz\""))
        assertEquals("p-7", user.playerId)
        assertEquals("sess-1", user.token)
        assertEquals("Ann", user.firstName)
        // compareTo is used instead of equals because BigDecimal equality also compares scale; for
        // example 125.5 and 125.50 are not equal but compare as 0.
        assertEquals(0, BigDecimal("125.5").compareTo(user.balance))
        assertEquals(1_000L, user.loggedInTimestamp)
        assertTrue(user.complianceTrackingRequired)
    }

    @Test
    fun refusedLoginsSurfaceTheirReason() = runBlocking {
        val login = service()
        detailsBody = verified

        loginBody = """{"ErrorCode":151000,"ErrorMessage":"Access denied"}"""
        // The cast fails the test if login returns normally or throws another type. The error code
        // comes from the numeric ErrorCode and the message from ErrorMessage.
        val denied = runCatching { login.login("ann@example.cz", "wrong") }.exceptionOrNull() as ApiException
        assertEquals(SsoErrorCode.ACCESS_DENIED, denied.errorCode)
        assertEquals("Access denied", denied.message)

        // A refusal that needs a one-time password carries the phone number in its additional
        // info.
        loginBody = """{"ErrorCode":150099,"ErrorAdditionalInfo":{"MissingData":"OneTimePassword","PhoneNumber":"+420 777"}}"""
        val otp = runCatching { login.login("ann@example.cz", "secret") }.exceptionOrNull() as ApiException
        assertEquals(SsoErrorCode.LOGIN_REQUIRES_OTP, otp.errorCode)
        assertEquals("+420 777", otp.additionalInfo?.phoneNumber)

        loginBody = loggedIn
        detailsBody = """{"TempAccountStatus":{"LimitedAccountTypeStatus":"Temporary"}}"""
        // A temporary account is refused with an exception that still holds the player id and
        // token of the login that succeeded.
        val unverified = runCatching { login.login("ann@example.cz", "secret") }.exceptionOrNull() as PlayerSessionSource
        assertEquals("p-7" to "sess-1", unverified.playerId to unverified.token)

        geoStatus = 403
        // The request count is taken before the blocked attempt to show that the SSO login is
        // never posted when geolocation refuses.
        val sent = loginRequests.size
        try {
            login.login("ann@example.cz", "secret")
            fail("a blocked location must not log in")
        } catch (expected: GeolocationBlockedException) {
            assertEquals(sent, loginRequests.size)
        }
    }
}
