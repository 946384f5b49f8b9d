/*
 * Translates numeric wager status codes from JSON into PrizeStatus and back, with both directions
 * reading codesByStatus.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.prize.PrizeStatus
import app.prize.PrizeStatus.*

object WagerStatusAdapter {

    private val codesByStatus: Map<PrizeStatus, List<Int>> = mapOf(
            WINNER_ALREADY_PAID to listOf(0x01),
            WINNER_READY_TO_BE_PAID_OUT to listOf(0x00, 0x63, 0x5D),
            WINNER_HIGH_TIER to listOf(0x0B),
            CALCULATING_SHARE_AMOUNTS to listOf(0x04),
            EXPIRED to listOf(0x02),
            UNDEFINED to listOf(0x03, 0x05),
            NOT_A_WINNER to listOf(0x09, 0x0A))

    @FromJson
    fun fromJson(value: Int?): PrizeStatus?  =
        codesByStatus.entries.firstOrNull { value in it.value }?.key

    // Writes the first listed code, so WINNER_READY_TO_BE_PAID_OUT read from 0x5D goes out as
    // 0x00; an unmapped status or null gives null.
    @ToJson
    fun toJson(value: PrizeStatus?): Int? =
        codesByStatus[value]?.firstOrNull()

}
