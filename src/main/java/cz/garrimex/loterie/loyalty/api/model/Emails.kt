/*
 * JSON object whose only key, "PERSONAL", holds a required Personal value.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Emails(
    @Json(name = "PERSONAL")
    val personal: Personal
)
