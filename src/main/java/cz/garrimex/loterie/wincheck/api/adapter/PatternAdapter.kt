/*
 * Converts DrawSlot, imported here as DrawTime, to and from JSON strings that equal the constant
 * names.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.bets.model.DrawSlot as DrawTime
import app.bets.model.DrawSlot.*

object PatternAdapter {

    // Only slots listed here round-trip; other slots and unknown strings become null.
    private val patternNames = mapOf(
        MONDAY to "MONDAY",
        TUESDAY to "TUESDAY",
        WEDNESDAY to "WEDNESDAY",
        THURSDAY to "THURSDAY",
        FRIDAY to "FRIDAY",
        SUNDAY to "SUNDAY",
        NOON to "NOON",
        EVENING to "EVENING"
    )

    @FromJson
    fun fromJson(value: String?): DrawTime? = patternNames.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(value: DrawTime?): String? = patternNames[value]

}
