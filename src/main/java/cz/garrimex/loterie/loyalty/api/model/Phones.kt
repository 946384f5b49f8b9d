/*
 * Wraps the single mobile number stored under the JSON key "MOBILE".
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phones(
        @Json(name = "MOBILE") val mobile: Mobile
)
