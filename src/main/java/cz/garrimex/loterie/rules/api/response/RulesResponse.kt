/*
 * Holds a game's rules as decoded from a JSON response body, with one property for each JSON key
 * of the same name. The name, base price, board limits, quick pick flag, durations, maximum
 * duration and bet types are non-null and so must be present. Every selection range, min/max
 * count, stake list, draw name list, multiplier list and division list is nullable and may be
 * absent. Nested bet types and divisions decode through BetTypeResponse and DivisionResponse.
 */
package cz.garrimex.loterie.rules.api.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time. A missing or null value for a non-null
 * property makes decoding throw JsonDataException, while a missing nullable key becomes null.
 * Moshi has no built-in BigDecimal adapter, so decoding basePrice, stakes and multipliers needs
 * one registered on the Moshi instance that reads this class.
 */
@JsonClass(generateAdapter = true)
data class RulesResponse(
    @Json(name = "name") val name: String,
    @Json(name = "basePrice") val basePrice: BigDecimal,
    @Json(name = "minBoards") val minBoards: Int,
    @Json(name = "maxBoards") val maxBoards: Int,
    @Json(name = "quickPickAvailable") val quickPickAvailable: Boolean,
    @Json(name = "durations") val durations: List<Int>,
    @Json(name = "maxDuration") val maxDuration: Int,
    @Json(name = "primarySelectionsLowNumber") val primarySelectionsLowNumber: Int?,
    @Json(name = "primarySelectionsHighNumber") val primarySelectionsHighNumber: Int?,
    @Json(name = "secondarySelectionsLowNumber") val secondarySelectionsLowNumber: Int?,
    @Json(name = "secondarySelectionsHighNumber") val secondarySelectionsHighNumber: Int?,
    @Json(name = "tertiarySelectionsLowNumber") val tertiarySelectionsLowNumber: Int?,
    @Json(name = "tertiarySelectionsHighNumber") val tertiarySelectionsHighNumber: Int?,
    @Json(name = "selections626LowNumber") val selections626LowNumber: Int?,
    @Json(name = "selections626HighNumber") val selections626HighNumber: Int?,
    @Json(name = "selectionsLowHighLowNumber") val selectionsLowHighLowNumber: Int?,
    @Json(name = "selectionsLowHighHighNumber") val selectionsLowHighHighNumber: Int?,
    @Json(name = "selectionsEvenOddLowNumber") val selectionsEvenOddLowNumber: Int?,
    @Json(name = "selectionsEvenOddHighNumber") val selectionsEvenOddHighNumber: Int?,
    @Json(name = "minSelectionsLowHigh") val minSelectionsLowHigh: Int?,
    @Json(name = "maxSelectionsLowHigh") val maxSelectionsLowHigh: Int?,
    @Json(name = "minSelectionsNumber") val minSelectionsNumber: Int?,
    @Json(name = "maxSelectionsNumber") val maxSelectionsNumber: Int?,
    @Json(name = "selectionsNumberLowNumber") val selectionsNumberLowNumber: Int?,
    @Json(name = "selectionsNumberHighNumber") val selectionsNumberHighNumber: Int?,
    @Json(name = "minSelectionsSymbol") val minSelectionsSymbol: Int?,
    @Json(name = "maxSelectionsSymbol") val maxSelectionsSymbol: Int?,
    @Json(name = "selectionsSymbolLowNumber") val selectionsSymbolLowNumber: Int?,
    @Json(name = "selectionsSymbolHighNumber") val selectionsSymbolHighNumber: Int?,
    @Json(name = "minSelectionsColor") val minSelectionsColor: Int?,
    @Json(name = "maxSelectionsColor") val maxSelectionsColor: Int?,
    @Json(name = "selectionsColorLowNumber") val selectionsColorLowNumber: Int?,
    @Json(name = "selectionsColorHighNumber") val selectionsColorHighNumber: Int?,
    @Json(name = "stakes") val stakes: List<BigDecimal>?,
    @Json(name = "drawNames") val drawNames: List<String>?,
    @Json(name = "multipliers") val multipliers: List<BigDecimal>?,
    @Json(name = "betTypes") val betTypes: List<BetTypeResponse>,
    @Json(name = "divisions") val divisions: List<DivisionResponse>?
)
