/*
 * Holds a card number, which JSON carries under the key "id".
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerCard(
        @Json(name = "id")
        val cardNumber: String )
