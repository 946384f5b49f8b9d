/*
 * Holds one wager's details as parsed from JSON, with each property bound to a JSON key of the
 * same name.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.lottery.model.GameStatusFilter
import app.product.ProductType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import java.time.LocalDateTime

/**
 * Non-nullable properties have no defaults, so the adapter fails when boards, drawStartDate,
 * duration, gameName, id, price, status, transactionTime or type is absent or null. The nullable
 * ones simply stay null.
 */
@JsonClass(generateAdapter = true)
data class WagerDetailResponse(
    @Json(name = "addonWagers") val addonWagers: List<AddonWagerResponse>?,
    @Json(name = "boards") val boards: List<BoardResponse>,
    @Json(name = "drawId") val drawId: String?,
    @Json(name = "drawIds") val drawIds: List<String>?,
    @Json(name = "drawNames") val drawNames: List<DrawSlot>?,
    @Json(name = "drawStartDate") val drawStartDate: LocalDateTime,
    @Json(name = "duration") val duration: Int,
    @Json(name = "gameName") val gameName: GameKind,
    @Json(name = "id") val id: String,
    @Json(name = "price") val price: Int,
    @Json(name = "status") val status: GameStatusFilter,
    @Json(name = "multiplier") val multiplier: Int?,
    @Json(name = "transactionTime") val transactionTime: LocalDateTime,
    @Json(name = "type") val type: ProductType,
)
