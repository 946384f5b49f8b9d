/*
 * TextView extensions for opening-hours rows. One shows a weekday name in the Czech locale. The
 * other formats an OpeningHours start and end as HH:mm through a string resource with one text
 * colour. It falls back to a placeholder label and a second colour when either time is missing or
 * the range spans zero minutes.
 */
package app.ui.format

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.branches.StringIds
import app.compare.OpeningHours
import app.defaults.capitalizeFirst
import app.locale.CzechLocaleZone
import app.theme.ColorIds
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit

fun TextView.setDayOfWeek(dayOfWeek: DayOfWeek) {
    // Czech locale data gives weekday names in lower case, so the first letter is raised here.
    text = dayOfWeek.getDisplayName(TextStyle.FULL, CzechLocaleZone.locale).capitalizeFirst()
}

private fun setPlaceholder(timeTextView: TextView) {
    timeTextView.text = timeTextView.context.getString(StringIds.helpLabelId)
    timeTextView.setTextColor(ContextCompat.getColor(timeTextView.context, ColorIds.stringRef3))
}

fun TextView.setTimeRange(item: OpeningHours) {
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    if (item.start == null || item.end == null) {
        setPlaceholder(this)
    } else {
        // between counts whole minutes only. Equal times give 0 and show the placeholder, while an
        // end earlier than the start gives a negative count and still shows the range.
        val timeRange = ChronoUnit.MINUTES.between(item.start, item.end)
        if (timeRange == 0L) {
            setPlaceholder(this)
        } else {
            // The null checks above ensure start and end are set on this branch.
            val openingTime = item.start!!.format(timeFormatter)
            val closingTime = item.end!!.format(timeFormatter)
            text =
                context.getString(StringIds.settingsLabelId, openingTime, closingTime)
            setTextColor(ContextCompat.getColor(context, ColorIds.stringRef1))
        }
    }
}
