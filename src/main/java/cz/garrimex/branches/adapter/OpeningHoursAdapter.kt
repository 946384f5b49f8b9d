package cz.garrimex.branches.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * A Moshi adapter for handling [LocalTime] serialization and deserialization.
 */
object OpeningHoursAdapter {

    private val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    /**
     * Parses a LocalTime [value] from a JSON-compatible string.
     *
     * @param value The string representing the time in ISO-8601 local time format.
     * @return A [LocalTime] instance representing the parsed time.
     * @throws java.time.format.DateTimeParseException if the string is not in the expected format.
     */
    @FromJson
    fun fromJson(value: String): LocalTime {
        // Accepts any ISO local time, so "08:00" and "08:00:30.5" both parse; any other shape
        // throws.
        return LocalTime.parse(value)
    }

    /**
     * Formats a [LocalTime] [value] into a string suitable for JSON serialization.
     *
     * @param value The [LocalTime] object to be converted.
     * @return A string representing the time in "HH:mm:ss" format.
     */
    @ToJson
    fun toJson(value: LocalTime): String {
        // Always writes seconds and drops fractions, so 08:00:30.5 becomes "08:00:30".
        return value.format(formatter)
    }
}
