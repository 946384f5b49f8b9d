/*
 * Registration response carrying a single required player card under the playerCard key.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    @Json(name = "playerCard")
    val playerCard: PlayerCard,
)
