/*
 * Holds one wager entry as read from a betting response, with each property bound to its JSON key
 * by @Json. Because of @JsonClass(generateAdapter = true), Moshi reads and writes it through
 * MyBetResponseJsonAdapter, which rejects a null or missing value for any non-null property.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.lottery.model.GameStatusFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bets.model.GameKind
import java.time.LocalDateTime
import app.bet.SystemBetType

/**
 * The nullable properties (boardCount, both draw dates, syndicateId, systemBetType,
 * subscriptionId) may be absent from the JSON and then stay null.
 */
@JsonClass(generateAdapter = true)
data class MyBetResponse(
    @Json(name = "wagerId")
    val id: String,
    @Json(name = "boardCount")
    val boardCount: Int?,
    @Json(name = "firstDrawDate")
    val firstDrawDate: LocalDateTime?,
    @Json(name = "firstDrawId")
    val firstDrawId: String,
    @Json(name = "gameName")
    val gameName: GameKind,
    @Json(name = "lastDrawDate")
    val lastDrawDate: LocalDateTime?,
    @Json(name = "lastDrawId")
    val lastDrawId: String,
    @Json(name = "status")
    val status: GameStatusFilter,
    @Json(name = "totalPrice")
    val totalPrice: Int,
    @Json(name = "totalWinAmount")
    val totalWinAmount: Long,
    @Json(name = "syndicateId")
    val syndicateId: String?,
    @Json(name = "systemBetType")
    val systemBetType: SystemBetType?,
    @Json(name = "subscriptionId")
    val subscriptionId: String?
)
