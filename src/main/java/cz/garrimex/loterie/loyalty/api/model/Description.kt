/*
 * Localized consent text: a body string with its language and version, each required and non-null.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Description(
    @Json(name = "body")
    val body: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "version")
    val version: String
)
