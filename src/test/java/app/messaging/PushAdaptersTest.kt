/*
 * Reads and writes LotteryPushPayload through PushAdapters' adapter. Known push types and game
 * codes map to their enums, while other values and missing keys give null, and writing leaves out
 * a null game.
 */
package app.messaging

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.services.LotteryPushPayload
import org.junit.Assert.assertEquals
import org.junit.Test

/** A push's payload read through the Moshi that PushAdapters builds with the push type and lottery adapters. */
class PushAdaptersTest {
    private val adapter = PushAdapters.pushPayloadAdapter

    @Test
    fun payloadReadsPushTypeAndGameAndUnknownValuesBecomeNull() {
        assertEquals(LotteryPushPayload(MessageType.PRE, LotteryTag.SPORTKA),
            adapter.fromJson("""{"pushType": "PRE", "game": "SPORTKAMH", "title": "x"}"""))
        assertEquals(LotteryPushPayload(MessageType.INFO, LotteryTag.EXTRA_RENTA),
            adapter.fromJson("""{"pushType": "INFO", "game": "TORLALIN"}"""))
        // Lowercase "pre" is not matched, and KENO maps to no lottery tag.
        assertEquals(LotteryPushPayload(null, null), adapter.fromJson("""{"pushType": "pre", "game": "KENO"}"""))
        assertEquals(LotteryPushPayload(null, null), adapter.fromJson("{}"))
        assertEquals("""{"pushType":"POS"}""", adapter.toJson(LotteryPushPayload(MessageType.POS, null)))
    }
}
