/*
 * Moshi adapter that turns LocalDateTime into text and back using the pattern
 * yyyy-MM-dd'T'HH:mm:ss, with no zone and no fractional seconds. Null maps to null in both
 * directions.
 */
package cz.garrimex.loterie.lotteries.banners.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateAdapter {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    @FromJson
    fun dateTimeFromJson(value: String?): LocalDateTime? {
        return value?.let {
            // Text that does not fit the pattern exactly makes parse throw a
            // DateTimeParseException instead of returning null.
            return formatter.parse(it, LocalDateTime::from)
        }
    }
    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): String? {
        value?.let {
            return formatter.format(it)
        }
        return null
    }
}
