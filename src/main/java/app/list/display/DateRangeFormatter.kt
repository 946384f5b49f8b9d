/*
 * Formats a badge's draw dates as text in the Czech locale. Which form is used depends on which
 * dates are present, and the first character of the result is then capitalized.
 */
package app.list.display

import android.content.Context
import app.defaults.capitalizeFirst
import app.locale.CzechLocaleZone
import app.resources.StringIds
import bet.badge.BetBadgeDrawDate
import java.time.format.DateTimeFormatter

class DateRangeFormatter(
    private val item: BetBadgeDrawDate,
) {
    /**
     * The long form with the weekday name is used for a single draw date, or when both dates are
     * equal.
     */
    private val fullDateFormatter = DateTimeFormatter
        .ofPattern("EEEE, d. M. yyyy")
        .withLocale(CzechLocaleZone.locale)

    private val shortDateFormatter = DateTimeFormatter
        .ofPattern("d. M. yy")
        .withLocale(CzechLocaleZone.locale)

    fun format(context: Context): String {
        val first = item.getFirstDrawDate()
        val last = item.getLastDrawDate()

        // Order matters: equal dates are caught before the range branch, or a one-day draw would
        // print as a range of two identical short dates. A missing first date gives an empty
        // string even if the last date is set.
        return when {
            first != null && last != null && first == last -> {
                fullDateFormatter.format(first)
            }
            first != null && last != null -> {
                val firstDate = shortDateFormatter.format(first)
                val lastDate = shortDateFormatter.format(last)
                context.getString(StringIds.dateRangeFormat, firstDate, lastDate)
            }
            first != null -> {
                fullDateFormatter.format(first)
            }
            else -> ""
        }.capitalizeFirst()
    }
}
