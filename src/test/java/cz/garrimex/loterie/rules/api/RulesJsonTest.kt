/*
 * Reads rules JSON through a Moshi that has the BigDecimal, bet-type-id and division-name
 * adapters. It checks that ids and division names become typed values, that writing gives back the
 * original id strings, and that missing or null required fields fail. A helper wraps the given
 * bet-type and division arrays in an otherwise fixed rules object.
 */
package cz.garrimex.loterie.rules.api

import bet.types.BetTypeR6
import bet.types.BetTypeSystem
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.core.moshi.adapters.BigDecimalAdapter
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.rules.api.response.RulesResponse
import lottery.rules.SpotAndMatchDivision
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules back end's JSON, read and written through a Moshi built as RulesModule.provideMoshi builds it. */
class RulesJsonTest {
    private val adapter = Moshi.Builder()
        .add(BigDecimalAdapter)
        .add(BetTypeIdAdapter)
        .add(DivisionNameAdapter)
        .build()
        .adapter(RulesResponse::class.java)

    /**
     * When no divisions are given, there is a single division named 6/6 with a null fixedAmount.
     * Only the last case in the required-values test passes its own divisions.
     */
    private fun rules(betTypes: String, divisions: String = """[{"number": 1, "name": "6/6", "fixedAmount": null}]""") =
        """{"name": "sportka", "basePrice": 20, "minBoards": 1, "maxBoards": 10, "quickPickAvailable": true,
            "durations": [1, 2], "maxDuration": 5, "betTypes": $betTypes, "divisions": $divisions}"""

    private val selection = """{"numberOfSelections": 6, "numberOfUniqueSelections": 6}"""

    @Test
    fun betTypesAndDivisionsReadThroughTheRulesAdaptersAndWriteBack() {
        val response = adapter.fromJson(rules(
            """[{"id": "7_1", "combinations": 7, "primarySelectionsRules": $selection},
                {"id": "6/26", "combinations": 1, "primarySelectionsRules": $selection, "secondarySelectionsRules": null}]"""
        ))!!
        // The id 7_1 reads as BetTypeSystem(7, 1, null), and 6/26 reads as the R6 type for the
        // main game.
        assertEquals(BetTypeSystem(7, 1, null), response.betTypes[0].id)
        assertEquals(BetTypeR6(R6Game.MAIN), response.betTypes[1].id)
        assertNull(response.betTypes[1].secondarySelectionsRules)
        val division = response.divisions!!.single()
        // The name 6/6 reads as spot 6 and match 6, with the raw text kept as value.
        assertEquals(SpotAndMatchDivision(spot = 6, match = 6, value = "6/6"), division.name)
        assertNull(division.fixedAmount)

        val written = adapter.toJson(response)
        // Both typed ids are written back as their original strings, and reading the written JSON
        // gives an equal response.
        assertTrue(written, written.contains("\"id\":\"7_1\"") && written.contains("\"id\":\"6/26\""))
        assertEquals(response, adapter.fromJson(written))
    }

    @Test
    fun requiredValuesOfBetTypesAndDivisions() {
        // The three reads fail for three reasons: primarySelectionsRules is left out, the id is
        // null, and a division has no name. Each of these is required, so each read throws
        // JsonDataException.
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson(rules("""[{"id": "7_1", "combinations": 7}]"""))
        }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson(rules("""[{"id": null, "combinations": 7, "primarySelectionsRules": $selection}]"""))
        }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson(rules("[]", """[{"number": 1, "fixedAmount": 5}]"""))
        }
    }
}
