/*
 * Holds a card update request body; the JSON names scanFlag and timestamp map onto the properties
 * case and dateTime.
 */
package cz.garrimex.loterie.loyalty.api

import cardupdate.CardUpdateCase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class UpdateGarrimexCardRequest(
    @Json(name = "cardId")
    val cardId: String,
    @Json(name = "scanFlag")
    val case: CardUpdateCase,
    @Json(name = "timestamp")
    val dateTime: LocalDateTime
)
