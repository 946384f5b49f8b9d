/*
 * Immutable consent record mapped to JSON by Moshi; when the JSON omits language, the generated
 * adapter leaves it at the "cs_CZ" default.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import playerprofile.ConsentId

@JsonClass(generateAdapter = true)
data class Consent(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "id")
    val id: ConsentId,
    @Json(name = "language")
    val language: String = "cs_CZ",
    @Json(name = "updateDate")
    val updateDate: Long,
    @Json(name = "version")
    val version: String
) {
    companion object
}
