/*
 * Formats the draw date with the weekday, the date and the year in CzechLocaleZone.locale, then
 * passes the result through capitalizeFirst.
 */
package app.syndicate.label

import app.defaults.capitalizeFirst
import app.locale.CzechLocaleZone
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DrawDateLabel(private val drawDate: LocalDateTime) {

    fun getFormattedDate(): String {
        // Day and month are not zero-padded, so day 5 of month 1 renders as "5. 1.".
        val formatter = DateTimeFormatter.ofPattern("EEEE d. M. yyyy")
        return drawDate
            .format(formatter.withLocale(CzechLocaleZone.locale))
            .capitalizeFirst()
    }

}
