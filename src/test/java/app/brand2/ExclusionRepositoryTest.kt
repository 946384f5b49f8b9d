/*
 * Runs ExclusionRepository against a JDK HttpServer on a free local port. The server answers four
 * calls: the feature switch, the server time, the exclusion lookup and the exclusion update for
 * player p-7. Its handlers read the mutable fields at request time, so a test steers the answers
 * by changing those fields between calls. exclusionCalls records "get" for each lookup and the raw
 * body of each update. repository() must be called before the server is used, because it registers
 * the handlers, starts the server and points both service bases at it.
 */
package app.brand2

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import domain.CoolOffStatus
import domain.ExclusionRequest
import domain.ExclusionResult
import domain.OtpStatus
import domain.SetExclusionResult
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Self-exclusion rules: the feature switch, the exclusion check, the cool-off length and the OTP answers. */
@RunWith(RobolectricTestRunner::class)
class ExclusionRepositoryTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address once the
     * server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var shown = true
    /**
     * The JSON literal null, which is spliced as it stands into the Limits field; tests replace it
     * with arrays.
     */
    private var limits = "null"
    private var setStatus = 200
    private var setBody = "{}"
    private val exclusionCalls = mutableListOf<String>()

    private fun repository(): ExclusionRepository {
        // Each handler lambda reads shown, limits, setStatus and setBody when a request arrives,
        // not when it is registered.
        server.createContext("/content/appconfig/panicbutton-cta-acme") { reply(it, 200, """{"isPanicButtonShown":$shown}""") }
        // The fixed server time that cool-off lengths are measured from.
        server.createContext("/content/time") { reply(it, 200, "\"2026-12-15T10:00:00\"") }
        server.createContext("/se/player/p-7/getplayerselfexclusion") {
            exclusionCalls += "get"
            reply(it, 200, """{"DataVersions":"v-3","ErrorCode":0,"ErrorMessage":"","Limits":$limits}""")
        }
        server.createContext("/se/player/p-7/setplayerselfexclusion") {
            // Stores the raw update body, so the OTP test can check what was sent.
            exclusionCalls += it.requestBody.readBytes().decodeToString()
            reply(it, setStatus, setBody)
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // The content service lives under /content/ and the exclusion service under /se/; the
        // headers and the player id are supplied by lambdas.
        val configuration = ServiceConfiguration(Brand.LOTERIE, "key", "$base/content/", "$base/se/")
        return ExclusionRepository(configuration, { mapOf("X-USER-AGENT" to "test") }, { "p-7" })
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // sendResponseHeaders takes the length in bytes, so the length is measured after the body
        // is encoded.
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun limit(unit: String, endDate: String?) =
        """{"Duration":1,"DurationUnit":"$unit","EndDate":${endDate?.let { "\"$it\"" }},"IsReinstatementRequired":false,"SelfExclusionID":1,"SelfExclusionTypeID":2}"""

    @After
    fun stop() = server.stop(0)

    @Test
    fun exclusionCheckHonoursTheSwitchAndAPermanentLimitAnywhere() = runBlocking {
        val repository = repository()
        shown = false
        assertEquals(ExclusionResult.FEATURE_DISABLED, repository.checkExclusion("p-7", "sess"))
        assertTrue("the exclusion service is not asked while the feature is off", exclusionCalls.isEmpty())

        shown = true
        limits = "[]"
        // An empty limit list means not excluded, and a single timed limit means a temporary
        // exclusion.
        assertEquals(ExclusionResult.NOT_EXCLUDED, repository.checkExclusion("p-7", "sess"))
        limits = "[${limit("Day", "2026-12-16T10:00:00")}]"
        assertEquals(ExclusionResult.TEMPORARILY_EXCLUDED, repository.checkExclusion("p-7", "sess"))
        // A permanent limit gives PERMANENTLY_EXCLUDED even when it comes after a timed limit in
        // the list.
        limits = "[${limit("Day", "2026-12-16T10:00:00")},${limit("Permanent", null)}]"
        assertEquals(ExclusionResult.PERMANENTLY_EXCLUDED, repository.checkExclusion("p-7", "sess"))
    }

    @Test
    fun coolOffIsMeasuredAgainstTheServerClock() = runBlocking {
        val repository = repository()
        // Measured from the server time: 5 days 23 hours gives LESS_THAN_WEEK, 26 days gives
        // LESS_THAN_MONTH and 67 days gives MORE_THAN_MONTH. An end one day in the past, or no end
        // at all, gives NONE.
        limits = "[${limit("Day", "2026-12-21T09:00:00")}]"
        assertEquals(CoolOffStatus.LESS_THAN_WEEK, repository.checkCoolOff("p-7", "sess"))
        limits = "[${limit("Day", "2027-01-10T10:00:00")}]"
        assertEquals(CoolOffStatus.LESS_THAN_MONTH, repository.checkCoolOff("p-7", "sess"))
        limits = "[${limit("Month", "2027-02-20T10:00:00")}]"
        assertEquals(CoolOffStatus.MORE_THAN_MONTH, repository.checkCoolOff("p-7", "sess"))
        limits = "[${limit("Day", "2026-12-14T10:00:00")}]"
        assertEquals(CoolOffStatus.NONE, repository.checkCoolOff("p-7", "sess"))
        limits = "[${limit("Day", null)}]"
        assertEquals(CoolOffStatus.NONE, repository.checkCoolOff("p-7", "sess"))
    }

    @Test
    fun otpAnswersOfTheExclusionService() = runBlocking {
        val repository = repository()
        val request = ExclusionRequest.Period("Day", 7)
        setStatus = 400
        // A 400 answer with an empty body to the update call means an OTP is required.
        assertEquals(OtpStatus.OTP_REQUIRED, repository.requestOtp("p-7", "sess", request))
        setBody = """{"ErrorCode":150101}"""
        // The status is still 400, and the body's ErrorCode now chooses the result: 150101 is a
        // wrong OTP, 150102 an expired one and 150100 the limit reached.
        assertEquals(SetExclusionResult.WRONG_OTP, repository.setSelfExclusion("p-7", "sess", "1234", request))
        setBody = """{"ErrorCode":150102}"""
        assertEquals(SetExclusionResult.EXPIRED_OTP, repository.setSelfExclusion("p-7", "sess", "1234", request))
        setBody = """{"ErrorCode":150100}"""
        assertEquals(SetExclusionResult.OTP_LIMIT_REACHED, repository.setSelfExclusion("p-7", "sess", "1234", request))
        setStatus = 500
        // A 500 gives UNKNOWN even though the body still holds 150100.
        assertEquals(SetExclusionResult.UNKNOWN, repository.setSelfExclusion("p-7", "sess", "1234", request))
        setStatus = 200
        setBody = "{}"
        assertEquals(SetExclusionResult.OK, repository.setSelfExclusion("p-7", "sess", "4321", request))

        val sent = exclusionCalls.last()
        // "v-3" comes only from the lookup answer, so the update body is built after a lookup and
        // carries both the OTP it was given and that data version.
        assertTrue(sent, sent.contains("\"OneTimePassword\":\"4321\"") && sent.contains("\"DataVersions\":\"v-3\""))
    }
}
