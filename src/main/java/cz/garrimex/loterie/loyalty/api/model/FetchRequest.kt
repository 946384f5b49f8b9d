/*
 * Request payload pairing a value with a type that defaults to CARD_ID when omitted.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FetchRequest(
    @Json(name = "type") val type: String = "CARD_ID",
    @Json(name = "value") val value: String
) {
    companion object
}
