/*
 * Moshi adapter that converts Reason values to and from snake_case JSON strings through one table,
 * used forward for writing and searched by value for reading.
 */
package cz.garrimex.apilogs.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.apilogs.api.model.Reason

object ReasonAdapter {

    private val reasonNames: Map<Reason, String> = mapOf(
        Reason.MANUAL_SEND to "manual_send",
        Reason.TOO_MANY_LOGINS to "too_many_logins",
        Reason.PLACE_BET_FAILED to "place_bet_failed",
        Reason.MY_TICKETS_FAILED to "my_tickets_failed",
        Reason.GRID_DISPLAY_FAILED to "grid_display_failed"
    )

    /**
     * Decoding does a linear scan of the five entries, so an unrecognized string returns null
     * instead of throwing.
     */
    @FromJson
    fun fromJson(value: String) = reasonNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(reason: Reason) = reasonNames[reason]

}
