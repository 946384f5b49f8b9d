package cz.garrimex.loterie.bettingapi.moshiadapter

import app.locale.CzechLocaleZone
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LocalDateAdapter {

    @FromJson
    fun dateTimeFromJson(value: Long?): LocalDateTime? {
        // Epoch millis become wall time in CzechLocaleZone.zone, and dateTimeToJson reads the
        // LocalDateTime in the same zone.
        return value?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), CzechLocaleZone.zone) }
    }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): Long? {
        return value?.atZone(CzechLocaleZone.zone)?.toInstant()?.toEpochMilli()
    }
}
