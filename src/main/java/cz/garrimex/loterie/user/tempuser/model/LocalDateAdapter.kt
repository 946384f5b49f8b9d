/*
 * Converts LocalDateTime to and from text with seven fractional-second digits, such as 2020-01-02
 * 03:04:05.1234567. Null passes through unchanged, and text that does not match the pattern makes
 * parse throw.
 */
package cz.garrimex.loterie.user.tempuser.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateAdapter {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSS")

    @FromJson
    fun dateTimeFromJson(value: String?): LocalDateTime? {
        return value?.let {
            formatter.parse(value, LocalDateTime::from)
        }
    }

    @ToJson
    fun dateTimeToJson(value: LocalDateTime?): String? {
        return value?.let {
            formatter.format(value)
        }
    }
}
