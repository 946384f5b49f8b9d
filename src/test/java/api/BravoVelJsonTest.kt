/*
 * Decodes and encodes consent records and auth keys with the package-level json instance. Each
 * test writes the JSON as a string literal and compares the decoded objects with objects it
 * constructs. Together the tests cover the accepted date shapes, unknown values and the failures
 * for malformed input.
 */
package api

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.dto.AuthKey
import cz.garrimex.bravovel.model.dto.ConsentResponse
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consent back end's JSON through the Json instance that BravoVelApi installs, with its custom serializers. */
class BravoVelJsonTest {
    private val consents = ListSerializer(ConsentResponse.serializer())

    @Test
    fun consentDatesReadInEveryAcceptedShapeAndUnknownValues() {
        // The first date has a lowercase t and a zone suffix, and the second has fractional
        // seconds and no zone; both are accepted, and the unknown field "extra" is skipped.
        val read = json.decodeFromString(consents, """[
            {"status": "consented", "purposeCode": "analytics", "statusChangedAt": "2024-03-01t10:15Z", "extra": 1},
            {"status": "revoked", "purposeCode": "someday", "statusChangedAt": "2024-03-01T10:15:30.25"}]""")
        assertEquals(ConsentResponse(RemoteConsentStatus.CONSENTED, Purpose.ANALYTICS, LocalDateTime(2024, 3, 1, 10, 15)), read[0])
        assertEquals(LocalDateTime(2024, 3, 1, 10, 15, 30, 250_000_000), read[1].statusChangedAt)
        // The unknown purpose code "someday" decodes to a null purpose instead of failing.
        assertNull(read[1].purpose)
        // Encoding keeps the fraction .25 and adds Z, so a date that was read without a zone is
        // written with one.
        assertTrue(json.encodeToString(consents, read).contains("\"statusChangedAt\":\"2024-03-01T10:15:30.25Z\""))

        val badDate = runCatching { json.decodeFromString(consents, """[{"status": "revoked", "statusChangedAt": "01.03.2024"}]""") }
        // A date in another pattern fails with IllegalArgumentException. An unknown status fails
        // as a SerializationException, because unlike purpose it is not turned into null.
        assertTrue("$badDate", badDate.exceptionOrNull() is IllegalArgumentException)
        val badStatus = runCatching { json.decodeFromString(consents, """[{"status": "withdrawn"}]""") }
        assertTrue("$badStatus", badStatus.exceptionOrNull() is SerializationException)
    }

    @Test
    fun managedAuthKeysSplitIntoTheirParts() {
        // Each key splits at the colon into its type and then at each bar into its parts.
        // dataAndVerification gives back the whole original text, and "uid:42" equals a key built
        // from its type alone.
        val keys = json.decodeFromString(ListSerializer(AuthKey.serializer()), """["device:abc|t|s|v", "uid:42"]""")
        assertEquals(AuthKey("device", "abc", "t", "s", "v"), keys[0])
        assertEquals("device:abc|t|s|v", keys[0].dataAndVerification)
        assertEquals(AuthKey("uid"), keys[1])
    }
}
