/*
 * Converts java.time.DayOfWeek to and from English day-name strings for Moshi, using one lookup
 * table for both directions.
 */
package cz.garrimex.branches.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.DayOfWeek

object DayOfWeekAdapter {

    private val dayNames = mapOf(
        DayOfWeek.MONDAY to "Monday",
        DayOfWeek.TUESDAY to "Tuesday",
        DayOfWeek.WEDNESDAY to "Wednesday",
        DayOfWeek.THURSDAY to "Thursday",
        DayOfWeek.FRIDAY to "Friday",
        DayOfWeek.SATURDAY to "Saturday",
        DayOfWeek.SUNDAY to "Sunday"
    )

    @FromJson
    fun fromJson(value: String?): DayOfWeek? {
        // Linear search for an exact, case-sensitive match; unknown, null or lowercase names such
        // as "monday" yield null.
        return dayNames.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: DayOfWeek?): String? {
        return dayNames[value]
    }
}
