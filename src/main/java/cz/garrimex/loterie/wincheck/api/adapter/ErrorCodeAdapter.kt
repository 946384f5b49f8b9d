/*
 * Converts numeric JSON error codes to TicketValidationError and back; both Moshi methods read one
 * shared map.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.prize.TicketValidationError
import app.prize.TicketValidationError.*

object ErrorCodeAdapter {

    private val errorCodes = mapOf(
        NOT_YET_DRAWN to listOf(0x01),
        TOO_OLD_BET to listOf(0x04),
        MISMATCH_TOTAL_PRIZE_AMOUNT to listOf(0x02),
        WRONG_FORMAT to listOf(0x03, 0x05),
        WRONG_PARAMETERS to listOf(0x63)
    )

    @FromJson
    fun fromJson(value: Int?): TicketValidationError? =
        errorCodes.entries.find { it.value.contains(value) }?.key

    // Writes the first listed code, so WRONG_FORMAT read from 0x05 is written as 0x03; an unmapped
    // value or null gives null.
    @ToJson
    fun toJson(value: TicketValidationError?): Int? =
        errorCodes[value]?.firstOrNull()

}
