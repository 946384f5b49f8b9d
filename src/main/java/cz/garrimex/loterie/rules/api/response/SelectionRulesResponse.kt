/*
 * Carries two required Int counts, numberOfSelections and numberOfUniqueSelections, read from JSON
 * keys with the same names.
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionRulesResponse(
    @Json(name = "numberOfSelections") val numberOfSelections: Int,
    @Json(name = "numberOfUniqueSelections") val numberOfUniqueSelections: Int
)
