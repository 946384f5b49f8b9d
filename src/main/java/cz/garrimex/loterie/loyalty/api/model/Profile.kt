/*
 * Profile payload holding the registration level, which defaults to 2 when the JSON omits it.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "registrationLevel")
    val registrationLevel: Int = 2,
) {
    companion object
}
