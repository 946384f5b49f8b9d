/*
 * Details of one ticket offer, held as seven required non-null JSON fields: price and
 * targetIdMobile are read as integers and the other five as strings.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexTicketDetails(
    @Json(name = "name")
    val name: String,
    @Json(name = "orientation")
    val orientation: String,
    @Json(name = "price")
    val price: Int,
    @Json(name = "targetIdMobile")
    val targetIdMobile: Int,
    @Json(name = "teaserImageUrl")
    val teaserImageUrl: String,
    @Json(name = "teaserPrizeText")
    val teaserPrizeText: String,
    @Json(name = "teaserText")
    val teaserText: String
)
