/*
 * Request body carrying a first and last name, each of which may be null.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationRequestBody(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?
)
