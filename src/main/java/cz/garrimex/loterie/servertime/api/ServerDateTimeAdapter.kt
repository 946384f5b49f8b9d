/*
 * Converts ISO date-time strings to and from LocalDateTime for Moshi, passing null through
 * unchanged both ways.
 */
package cz.garrimex.loterie.servertime.api

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ServerDateTimeAdapter {

    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromJson(value: String?): LocalDateTime? {
        // ISO_DATE_TIME accepts an offset or zone, but LocalDateTime::from keeps only the local
        // date and time.
        return value?.let { formatter.parse(it, LocalDateTime::from) }
    }

    @ToJson
    fun toJson(value: LocalDateTime?): String? {
        return value?.let { formatter.format(it) }
    }
}
