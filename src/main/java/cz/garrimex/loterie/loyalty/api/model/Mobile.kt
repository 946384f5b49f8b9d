/*
 * Phone number entry whose type defaults to MOBILE when the key is omitted.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mobile(
    @Json(name = "number") val number: String,
    @Json(name = "type") val type: String = "MOBILE",
) {
    companion object
}
