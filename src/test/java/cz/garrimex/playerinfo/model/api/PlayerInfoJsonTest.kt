/*
 * Decodes PlayerInfo and PlayerStatus JSON with the default Json instance, then encodes the
 * results again. Dates use a space-separated pattern with seven fraction digits. Status names are
 * read whatever their case, and unknown ones fall back. Text that fits none of this fails.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Player-info JSON through the custom serializers, with default Json settings as the models' comments ask. */
class PlayerInfoJsonTest {
    private val json = Json

    /**
     * Builds a PlayerInfo document with every key. The defaults give a valid registrationDate and
     * uid, and either can be swapped to make a failing case.
     */
    private fun info(registration: String = "\"2024-03-01 10:15:30.1234567\"", uid: String = "\"uid\": \"u1\",") = """{
        "id": "1", "idVerification": null, "status": "active", "statusVerification": "VERIFIED", $uid
        "lastBetDate": {"hry": "2024-02-29", "kurzovesazky": null, "losy": null, "loterie": null},
        "bankVerificationDate": null, "lastDepositDate": null, "lastLoginDate": null, "CDDVerifiedDate": null,
        "customerValueTier": null, "disableDate": null, "emailVerificationDate": null,
        "paymentVerificationDate": null, "personalVerificationDate": null, "posVerificationDate": null,
        "registrationDate": $registration, "rgApprovedDate": null }"""

    @Test
    fun datesReadAndWriteThroughLocalDateTimeSerializer() {
        val player = json.decodeFromString(PlayerInfo.serializer(), info())
        // The fraction .1234567 becomes 123 456 700 nanoseconds, and encoding gives back the same
        // seven digits.
        assertEquals(LocalDateTime(2024, 3, 1, 10, 15, 30, 123_456_700), player.registrationDate)
        assertEquals(LocalDate(2024, 2, 29), player.lastBetsDate!!.hry)
        assertNull(player.idVerification)
        assertTrue(json.encodeToString(PlayerInfo.serializer(), player).contains("\"registrationDate\":\"2024-03-01 10:15:30.1234567\""))

        // ISO text is not the back end's pattern, and a missing key fails where no default is given.
        assertTrue(runCatching { json.decodeFromString(PlayerInfo.serializer(), info("\"2024-03-01T10:15:30\"")) }.isFailure)
        // uid = "" drops the uid key and its comma. The JSON stays well formed, so the only
        // failure is the missing key.
        assertTrue(runCatching { json.decodeFromString(PlayerInfo.serializer(), info(uid = "")) }
            .exceptionOrNull() is SerializationException)
    }

    @Test
    fun statusReadsWhateverTheCaseAndUnknownNamesBecomeUnknown() {
        // cddverificationflag carries the string "null", not a JSON null, and it maps to
        // NOT_AVAILABLE.
        fun status(name: String, pos: String = "Y") = json.decodeFromString(PlayerStatus.serializer(),
            """{"playerid": "7", "status": "$name", "cddverificationflag": "null", "posverificationflag": "$pos"}""")
        val player = status("Real_Full")
        assertEquals(Status.REAL_FULL, player.status)
        assertEquals(CddState.NOT_AVAILABLE, player.cddverificationflag)
        // Status is written back in lower case whatever case it was read in.
        assertTrue(json.encodeToString(PlayerStatus.serializer(), player).contains("\"status\":\"real_full\""))
        assertEquals(Status.UNKNOWN, status("vip").status)
        // An unknown POS flag fails instead of falling back the way an unknown status does.
        assertTrue(runCatching { status("real_full", pos = "maybe") }.exceptionOrNull() is SerializationException)
    }
}
