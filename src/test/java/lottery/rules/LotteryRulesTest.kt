/*
 * Checks how the rules types read the server's names: selection names into divisions, bet type
 * strings and ids into BetType values, and game mode names into DrawName. It also checks how a
 * LotteryRule derives durations, selection bounds, combination counts and board ranges from its
 * bet type entries. rule() fixes the price, the durations and a 1–49 range for the first board,
 * and entry() gives a bet type a combination count and a value per tier.
 */
package lottery.rules

import bet.types.BetTypeDefault
import bet.types.BetTypeR6
import bet.types.BetTypeSystem
import cz.garrimex.loterie.lottery.R6Game
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LotteryRulesTest {

    @Test
    fun selectionNamesParseToTheirDivisions() {
        assertEquals(SpotAndMatchDivision(spot = 5, match = 10, value = "10/5"), "10/5".parse())
        // A trailing " K" is dropped from the value.
        assertEquals("12/5", "12/5 K".parse()?.value)
        assertEquals(LannoriaSumDivision(sum = 7, value = "cislo 7"), "cislo 7".parse())
        assertEquals(LannoriaFigureDivision::class, "Sestice".parse()!!::class)
        assertEquals(StringDivision("1. poradi"), "1. poradi".parse())
        // "cislo" needs a number after it
        assertThrows(IndexOutOfBoundsException::class.java) { "cislo".parse() }
    }

    @Test
    fun betTypesComeFromTheirNamesAndIds() {
        assertEquals(DefaultBetType("Default-6"), BetType.fromString("Default-6"))
        assertEquals(R6BetType("EVEN/odd"), BetType.fromString("EVEN/odd"))
        // Parsing puts the second number into the second slot, while a SystemBetType holding it in
        // the third slot writes the same text, so the string form does not tell the two apart.
        assertEquals(SystemBetType(5, 2, null), BetType.fromString("5_2"))
        assertEquals("5_2", SystemBetType(5, null, 2).value)
        // A name that is neither known nor numbers joined by an underscore fails to parse as a
        // number.
        assertThrows(NumberFormatException::class.java) { BetType.fromString("system") }

        assertEquals(R6BetType("6/26"), BetType.fromBetTypeId(BetTypeR6(R6Game.MAIN)))
        assertEquals(SystemBetType(7, null, null), BetType.fromBetTypeId(BetTypeSystem(7, null, null)))
        assertEquals(DefaultBetType("default"), BetType.fromBetTypeId(BetTypeDefault("default")))
    }

    private fun rule(vararg betTypes: BetTypeRule) = LotteryRule(
        BigDecimal.TEN, 1, 10, true, listOf(1, 2, 5, 10), 5,
        mapOf(1 to BoardNumberRange(1, 49)), betTypes = betTypes.toList(),
    )

    private fun entry(type: BetType, combinations: Int, vararg tiers: Pair<Int, Int>) =
        BetTypeRule(type, tiers.associate { (tier, value) -> tier to RuleValue(value, value) }, combinations)

    @Test
    fun ruleResolvesSelectionBoundsFromItsBetTypes() {
        val system = rule(
            entry(SystemBetType(7, null, null), 7, 1 to 7),
            entry(SystemBetType(8, null, null), 28, 1 to 8),
        )
        // Of the durations 1, 2, 5 and 10, only the first three are available.
        assertEquals(listOf(1, 2, 5), system.availableDurations())
        // The two system entries have tier 1 values of 7 and 8, which give the bounds.
        assertEquals(7, system.resolveMin(1))
        assertEquals(8, system.resolveMax(1))
        // valueFor returns the combination count of the entry for 8 numbers; 9 numbers has no
        // entry and throws.
        assertEquals(28, system.valueFor(8))
        assertThrows(NoSuchElementException::class.java) { system.valueFor(9) }
        // No entry has a tier 2 value, so min and max stay at their starting extremes.
        assertEquals(Int.MAX_VALUE, system.resolveMin(2))
        assertEquals(Int.MIN_VALUE, system.resolveMax(2))
        // The normal board takes the range stored under key 1; the red board has none.
        assertEquals(BoardNumberRange(1, 49), system.boardRangeFor(app.board.NormalBoard))
        assertNull(system.boardRangeFor(app.board.RedBoard))

        // a default bet type fixes the count, whatever the system entries say
        val fixed = rule(entry(DefaultBetType("default"), 1, 1 to 6), entry(SystemBetType(7, null, null), 7, 1 to 7))
        // The default entry's tier 1 value of 6 sets both bounds, while fallbackMin still reads
        // the system entry's 7.
        assertEquals(6, fixed.resolveMin(1))
        assertEquals(6, fixed.resolveMax(1))
        assertEquals(7, fixed.fallbackMin(1))
    }

    @Test
    fun gameModesMatchTheirExactNames() {
        assertEquals(DrawName.NOON, "NOON".findGameMode())
        // Matching is case sensitive: lower-case "noon" is not NOON and gives ALL.
        assertEquals(DrawName.ALL, "noon".findGameMode())
    }
}
