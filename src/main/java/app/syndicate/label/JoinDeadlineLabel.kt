/*
 * Renders the join deadline as day, month and time, and inserts it into the joinDeadline string
 * resource.
 */
package app.syndicate.label

import android.content.Context
import app.locale.CzechLocaleZone
import app.resources3.SyndicateResourceIds.StringIds
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class JoinDeadlineLabel(private val deadlineToJoin: LocalDateTime) {

    /**
     * Built once per instance. HH and mm are zero-padded 24-hour fields, so 9:05 renders as
     * "09:05", and no year is shown.
     */
    private val formatter = DateTimeFormatter.ofPattern(
        "d. M. HH:mm"
    ).withLocale(CzechLocaleZone.locale)
    fun getText(context: Context): String {
        val deadline = deadlineToJoin.format(formatter)
        return context.getString(StringIds.joinDeadline, deadline)
    }
}
