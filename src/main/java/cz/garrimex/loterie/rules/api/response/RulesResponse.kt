package cz.garrimex.loterie.rules.api.response

import java.math.BigDecimal
import w8.g_2
import w8.i_2

/**
 * Non-null fields (name, basePrice, minBoards, maxBoards, quickPickAvailable, durations,
 * maxDuration, betTypes) are required in every response. All selection bounds, stakes, drawNames,
 * multipliers and divisions are nullable, so readers must handle null for each. Prices, stakes and
 * multipliers use BigDecimal so decimal amounts stay exact: 0.10 plus 0.20 gives exactly 0.30,
 * where Double would give 0.30000000000000004. Each key string in the annotations is the JSON
 * name, so renaming a property leaves the wire format unchanged.
 */
@i_2(generateAdapter = true)
data class RulesResponse(
    @g_2(name = "name") val name: String,
    @g_2(name = "basePrice") val basePrice: BigDecimal,
    @g_2(name = "minBoards") val minBoards: Int,
    @g_2(name = "maxBoards") val maxBoards: Int,
    @g_2(name = "quickPickAvailable") val quickPickAvailable: Boolean,
    @g_2(name = "durations") val durations: List<Int>,
    @g_2(name = "maxDuration") val maxDuration: Int,
    @g_2(name = "primarySelectionsLowNumber") val primarySelectionsLowNumber: Int?,
    @g_2(name = "primarySelectionsHighNumber") val primarySelectionsHighNumber: Int?,
    @g_2(name = "secondarySelectionsLowNumber") val secondarySelectionsLowNumber: Int?,
    @g_2(name = "secondarySelectionsHighNumber") val secondarySelectionsHighNumber: Int?,
    @g_2(name = "tertiarySelectionsLowNumber") val tertiarySelectionsLowNumber: Int?,
    @g_2(name = "tertiarySelectionsHighNumber") val tertiarySelectionsHighNumber: Int?,
    @g_2(name = "selections626LowNumber") val selections626LowNumber: Int?,
    @g_2(name = "selections626HighNumber") val selections626HighNumber: Int?,
    @g_2(name = "selectionsLowHighLowNumber") val selectionsLowHighLowNumber: Int?,
    @g_2(name = "selectionsLowHighHighNumber") val selectionsLowHighHighNumber: Int?,
    @g_2(name = "selectionsEvenOddLowNumber") val selectionsEvenOddLowNumber: Int?,
    @g_2(name = "selectionsEvenOddHighNumber") val selectionsEvenOddHighNumber: Int?,
    @g_2(name = "minSelectionsLowHigh") val minSelectionsLowHigh: Int?,
    @g_2(name = "maxSelectionsLowHigh") val maxSelectionsLowHigh: Int?,
    @g_2(name = "minSelectionsNumber") val minSelectionsNumber: Int?,
    @g_2(name = "maxSelectionsNumber") val maxSelectionsNumber: Int?,
    @g_2(name = "selectionsNumberLowNumber") val selectionsNumberLowNumber: Int?,
    @g_2(name = "selectionsNumberHighNumber") val selectionsNumberHighNumber: Int?,
    @g_2(name = "minSelectionsSymbol") val minSelectionsSymbol: Int?,
    @g_2(name = "maxSelectionsSymbol") val maxSelectionsSymbol: Int?,
    @g_2(name = "selectionsSymbolLowNumber") val selectionsSymbolLowNumber: Int?,
    @g_2(name = "selectionsSymbolHighNumber") val selectionsSymbolHighNumber: Int?,
    @g_2(name = "minSelectionsColor") val minSelectionsColor: Int?,
    @g_2(name = "maxSelectionsColor") val maxSelectionsColor: Int?,
    @g_2(name = "selectionsColorLowNumber") val selectionsColorLowNumber: Int?,
    @g_2(name = "selectionsColorHighNumber") val selectionsColorHighNumber: Int?,
    @g_2(name = "stakes") val stakes: List<BigDecimal>?,
    @g_2(name = "drawNames") val drawNames: List<String>?,
    @g_2(name = "multipliers") val multipliers: List<BigDecimal>?,
    @g_2(name = "betTypes") val betTypes: List<BetTypeResponse>,
    @g_2(name = "divisions") val divisions: List<DivisionResponse>?
)
