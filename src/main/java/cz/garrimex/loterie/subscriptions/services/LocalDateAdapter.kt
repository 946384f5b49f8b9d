/*
 * Moshi adapter methods converting epoch milliseconds to LocalDate and LocalDateTime and back,
 * always in CzechLocaleZone.zone. A null value stays null in both directions.
 */
package cz.garrimex.loterie.subscriptions.services

import app.locale.CzechLocaleZone
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime

object LocalDateAdapter {

    @FromJson
    fun dateFromJson(value: Long?): LocalDate? {
        return value?.let {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), CzechLocaleZone.zone).toLocalDate()
        }
    }

    @FromJson
    @LocalDateTimeInCzZone
    fun dateTimeFromJson(value: Long?) = value?.let {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it), CzechLocaleZone.zone)
    }

    @ToJson
    fun dateToJson(value: LocalDate?) =
        value?.atStartOfDay()?.atZone(CzechLocaleZone.zone)?.toInstant()?.toEpochMilli()

    @ToJson
    fun dateTimeToJson(@LocalDateTimeInCzZone value: LocalDateTime?): Long? {
        return value?.atZone(CzechLocaleZone.zone)?.toInstant()?.toEpochMilli()
    }

}
