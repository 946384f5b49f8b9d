/*
 * Holds the one forbidden word a response reports, or null when there is none.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadWordsResponse(
    @Json(name = "forbiddenWord")
    val forbiddenWord: String?
)
