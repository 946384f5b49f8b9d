/*
 * Converts LocalDateTime values to and from strings with the single format returned by
 * DateTimeSettings.get().
 */
package datetime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

class DateTimeStringConverter {

    fun formatDateTime(localDateTime: LocalDateTime): String =
        localDateTime.format(DateTimeSettings.get())

    fun parseDateTime(value: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeSettings.get())
}
