/*
 * Formats a draw date-time as day, month number and full weekday name ("d. M. EEEE") in the
 * CzechLocaleZone locale; the time of day is dropped.
 */
package app.format

import app.locale.CzechLocaleZone
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DrawDateFormatter(
    private val drawDate: LocalDateTime
) {

  private val formatter = DateTimeFormatter
    .ofPattern("d. M. EEEE")
    .withLocale(CzechLocaleZone.locale)

  fun format(): String {
    return formatter.format(drawDate)
  }
}
