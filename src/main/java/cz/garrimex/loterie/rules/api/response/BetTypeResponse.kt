package cz.garrimex.loterie.rules.api.response

import bet.types.BetType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One bet type of a lottery's rules; only the primary selection rules are required.
 */
@JsonClass(generateAdapter = true)
data class BetTypeResponse(
    @Json(name = "id") val id: BetType,
    @Json(name = "combinations") val combinations: Int,
    @Json(name = "primarySelectionsRules") val primarySelectionsRules: SelectionRulesResponse,
    @Json(name = "secondarySelectionsRules") val secondarySelectionsRules: SelectionRulesResponse?,
    @Json(name = "tertiarySelectionsRules") val tertiarySelectionsRules: SelectionRulesResponse?
)
