/*
 * Reads and writes LocalDate as "yyyy-MM-dd" and LocalDateTime as "yyyy-MM-dd HH:mm:ss" JSON
 * strings; Moshi tells the two @FromJson methods apart by their return types.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val dateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Null passes through as null; text that does not fit the pattern makes
     * DateTimeFormatter.parse throw DateTimeParseException.
     */
    @FromJson
    fun dateFromJson(value: String?): LocalDate? = value?.let { dateFormat.parse(value, LocalDate::from) }

    @FromJson
    fun dateTimeFromJson(value: String?): LocalDateTime? = value?.let { dateTimeFormat.parse(value, LocalDateTime::from) }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): String? = value?.let { dateTimeFormat.format(it) }

    @ToJson
    fun dateToJson(value: LocalDate?): String? = value?.let { dateFormat.format(it) }

}
