/*
 * Parses and formats LocalDateTime for JSON using one second-precision pattern with no zone or
 * fraction. A null value passes through unchanged in both directions.
 */
package cz.garrimex.loterie.drawinfoapi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    @FromJson
    fun dateTimeFromJson(value: String?): LocalDateTime? {
        return value?.let {
            // The whole text must match the pattern. A trailing fraction such as ".5", or a zone
            // offset, makes parse throw.
            formatter.parse(it, LocalDateTime::from)
        }
    }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): String? {
        return value?.let { formatter.format(it) }
    }
}
