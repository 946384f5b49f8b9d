/*
 * Converts DrawSchedule values to and from JSON strings for Moshi through a single jsonNames
 * table. Because both directions read the same table, adding or removing an entry changes both
 * decoding and encoding together.
 */
package cz.garrimex.loterie.drawinfoapi.adapter

import app.draw.DrawSchedule
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object DrawPatternAdapter {

    val jsonNames = mapOf(
        DrawSchedule.NOON to "NOON",
        DrawSchedule.EVENING to "EVENING",
        DrawSchedule.EXTRA to "EXTRA",
        DrawSchedule.REGULAR to "REGULAR",
        DrawSchedule.TUESDAY to "TUESDAY",
        DrawSchedule.WEDNESDAY to "WEDNESDAY",
        DrawSchedule.FRIDAY to "FRIDAY",
        DrawSchedule.SUNDAY to "SUNDAY",
        DrawSchedule.MONDAY to "MONDAY",
        DrawSchedule.THURSDAY to "THURSDAY"
    )

    @FromJson
    fun fromJson(value: String?): DrawSchedule? {
        // This is a linear search over the entries. A null string, or a different case such as
        // "noon", finds nothing and returns null instead of throwing.
        return jsonNames.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: DrawSchedule?): String? {
        // Returns null for a null value and for any DrawSchedule missing from the table.
        return jsonNames[value]
    }
}
