/*
 * Describes a whole wager in JSON. Duration, game kind and price are required, and add-on wagers,
 * read from the key addonWagers, and boards may be null. Multiplier and draw names default to
 * null, and type defaults to ProductType.NORMAL.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.product.ProductType

@JsonClass(generateAdapter = true)
data class WagerRequest(
        @Json(name = "addonWagers") val addonWagerRequests: List<AddonWagerRequest>?,
        @Json(name = "boards") val boards: List<BoardRequest>?,
        @Json(name = "duration") val duration: Int,
        @Json(name = "gameName") val gameName: GameKind,
        @Json(name = "price") val price: Long,
        @Json(name = "multiplier") val multiplier: Int? = null,
        @Json(name = "drawNames") val drawNames: List<DrawSlot>? = null,
        @Json(name = "type") val type: ProductType = ProductType.NORMAL
)
