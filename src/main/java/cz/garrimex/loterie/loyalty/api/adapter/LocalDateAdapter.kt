/*
 * Converts LocalDateTime to and from text in whole seconds, passing null through unchanged.
 */
package cz.garrimex.loterie.loyalty.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    /**
     * Text with fractional seconds or an offset fails to parse and throws an exception; formatting
     * drops any nanoseconds.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    @FromJson
    fun dateTimeFromJson(value: String?): LocalDateTime? =
        value?.let { formatter.parse(it, LocalDateTime::from) }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): String? = value?.let { formatter.format(value) }
}
