/*
 * Formats a pair of optional draw dates as a short day-month label, giving a range only when both
 * dates fall on different calendar days.
 */
package app.lottery.labels

import android.content.Context
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

interface DateRangeFormatter {
    val lotteryTag: LotteryTag

    fun formatDateRange(dayFrom: LocalDateTime?, dayTo: LocalDateTime?, context: Context): String {
        // Both dates null yields an empty string.
        if (dayFrom == null && dayTo == null) {
            return ""
        }

        return if (dayFrom != null && dayTo != null && dayFrom.toLocalDate() != dayTo.toLocalDate()) {
            val startDate = DrawLabels.shortDateFormatter.format(dayFrom)
            val endDate = DrawLabels.shortDateFormatter.format(dayTo)
            context.getString(StringIds.dateRangeFormat, startDate, endDate)
        } else {
            // Same-day or one-sided input shows a single date, preferring dayFrom.
            DrawLabels.shortDateFormatter.format(dayFrom ?: dayTo)
        }
    }
}
