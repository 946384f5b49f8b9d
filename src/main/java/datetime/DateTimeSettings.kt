package datetime

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormat

/**
 * The one format in which stored date-times are written and read back.
 */
object DateTimeSettings {
    fun get(): DateTimeFormat<LocalDateTime> = LocalDateTime.Formats.ISO
}
