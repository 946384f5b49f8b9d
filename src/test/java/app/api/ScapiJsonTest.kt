/*
 * Round-trips lists of offers through one adapter taken from NetworkModule.createMoshi. offer()
 * builds the JSON text around a single wager, so each test varies only that wager or the title
 * line. The first test checks how enum names are mapped when read and written back. The second
 * checks how missing or null required fields fail and what an unknown enum name becomes.
 */
package app.api

import app.bets.model.DrawSlot
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.selbelor.melnoro.model.response.TalsavoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The scapi back end's JSON, read and written through the generated adapters of NetworkModule's Moshi. */
class ScapiJsonTest {
    private val adapter = NetworkModule.createMoshi()
        .adapter<List<TalsavoResponse>>(Types.newParameterizedType(List::class.java, TalsavoResponse::class.java))

    /**
     * The title argument is spliced in together with its trailing comma, so passing an empty
     * string removes the field entirely.
     */
    private fun offer(wager: String, title: String = "\"title\": \"Tip\",") =
        """[{ $title "buttonText": "Vsadit", "price": 20.5,
              "texts": [{"text": "Hlavni", "goldenStar": true}], "wagers": [$wager] }]"""

    @Test
    fun offerReadsThroughTheRegisteredAdaptersAndWritesBack() {
        // The names in the JSON differ in case from the constants: "SportKa" reads as SPORTKA and
        // "sat" as SATURDAY. A null "text" is accepted.
        val offers = adapter.fromJson(offer(
            """{"text": null, "lottery": "SportKa", "columns": 3, "drawName": "sat", "stake": 10.0, "future": 1}"""
        ))!!
        val wager = offers.single().wagers.single()
        assertEquals(LotteryTag.SPORTKA, wager.lottery)
        assertEquals(DrawSlot.SATURDAY, wager.drawPattern)
        assertEquals(0, offers.single().price.compareTo("20.5".toBigDecimal()))
        // The JSON has no duration, so the duration stays null.
        assertNull(wager.duration)

        val written = adapter.toJson(offers)
        // The lottery is written back in lowercase and the draw as "sat", so reading the written
        // text gives offers equal to those of the first read.
        assertTrue(written, written.contains("\"lottery\":\"sportka\"") && written.contains("\"drawName\":\"sat\""))
        assertEquals(offers, adapter.fromJson(written))
    }

    @Test
    fun requiredValuesAndUnknownEnumValues() {
        val wager = """{"lottery": "keno", "columns": 1}"""
        val missing = runCatching { adapter.fromJson(offer(wager, title = "")) }.exceptionOrNull()
        // A missing title and an explicit null title both fail, but with different message
        // prefixes, which the two asserts tell apart.
        assertTrue("$missing", missing is JsonDataException && missing.message!!.startsWith("Required value 'title'"))

        val nulled = runCatching { adapter.fromJson(offer(wager, title = "\"title\": null,")) }.exceptionOrNull()
        assertTrue("$nulled", nulled is JsonDataException && nulled.message!!.startsWith("Non-null value 'title'"))

        // An unknown draw pattern reads as null where null is allowed; an unknown lottery fails the required field.
        assertNull(adapter.fromJson(offer("""{"lottery": "keno", "columns": 1, "drawName": "someday"}"""))!![0].wagers[0].drawPattern)
        val lottery = runCatching { adapter.fromJson(offer("""{"lottery": "bingo", "columns": 1}""")) }.exceptionOrNull()
        assertTrue("$lottery", lottery is JsonDataException && lottery.message!!.startsWith("Non-null value 'lottery'"))
    }
}
