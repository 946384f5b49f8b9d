/*
 * Personalization reply: a required list of games and an optional list of contact group strings.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationResponse(
    @Json(name = "games") val games: List<PersonalizationGame>,
    @Json(name = "contactGroups") val contactGroups: List<String>?
)
