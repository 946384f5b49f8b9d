/*
 * Moshi adapter converting LocalDateTime to and from text with whole seconds and no zone or
 * offset; null maps to null both ways.
 */
package cz.garrimex.loterie.banners.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal object LocalDateAdapter {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Text in any other shape throws DateTimeParseException.
     */
    @FromJson
    fun dateTimeFromJson(value: String?) =
        value?.let { formatter.parse(value, LocalDateTime::from) }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?) =
        value?.let { formatter.format(it) }
}
