/*
 * Round-trips SessionResponse through kotlinx.serialization with its capitalised JSON keys; the
 * Status number maps to ChatStatus, 0 to WAITING_FOR_AGENT and INACTIVE back to 2.
 */
package chat.model

import app.chat.model.ChatStatus
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionResponseTest {
    @Test
    fun statusCodesDecodeAndEncodeThroughTheChatStatusSerializer() {
        val waiting = Json.decodeFromString<SessionResponse>("""{"ChatHash":"h","Id":7,"Status":0}""")
        assertEquals(ChatStatus.WAITING_FOR_AGENT, waiting.status)
        val inactive = SessionResponse("h", 7, ChatStatus.INACTIVE)
        assertEquals("""{"ChatHash":"h","Id":7,"Status":2}""", Json.encodeToString(SessionResponse.serializer(), inactive))
    }
}
