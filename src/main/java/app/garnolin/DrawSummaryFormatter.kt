/*
 * Turns a map of draw patterns to their previewed draws into one summary line. Each entry becomes
 * a localized string with the date range of its draws, a name for the pattern and the number of
 * draws, and summarize joins the entries with a localized separator in the map's iteration order.
 * Date and weekday formats use the Czech locale.
 */
package app.garnolin

import android.content.Context
import app.board.items.DayPattern
import app.board.items.NonDayPattern
import app.board.items.Pattern
import app.defaults.capitalizeFirst
import app.draw.DrawSchedule
import app.locale.CzechLocaleZone
import app.resources.StringIds
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.format.DateTimeFormatter

class DrawSummaryFormatter(private val lotteryTag: LotteryTag, private val draws: Map<Pattern, List<DrawPreview>>) {

    private val dayFormatter = DateTimeFormatter.ofPattern("EEEE").withLocale(CzechLocaleZone.locale)
    private val dateFormatter = DateTimeFormatter.ofPattern("d. M.").withLocale(CzechLocaleZone.locale)

    /**
     * The three format arguments are the date range, the pattern name and the draw count, in that
     * order.
     */
    private fun formatEntry(entry: Map.Entry<Pattern, List<DrawPreview>>, context: Context) =
        context.getString(
            StringIds.drawsSummaryEntry,
            formatDateRange(entry, context),
            formatDrawTime(entry.key, context),
            entry.value.size
        )

    private fun formatDrawTime(pattern: Pattern, context: Context) =
        when (pattern) {
            is NonDayPattern -> drawTimeName(pattern.drawInfoPattern, context)
            is DayPattern -> dayFormatter.format(pattern.dayOfWeek)
        }.capitalizeFirst()

    private fun drawTimeName(schedule: DrawSchedule, context: Context) = context.getString(
        when (schedule) {
            DrawSchedule.EVENING -> StringIds.drawTimeEvening
            // Only KASICKA gets its own noon wording; every other lottery shares the generic one.
            DrawSchedule.NOON -> if (lotteryTag == LotteryTag.KASICKA) StringIds.drawTimeNoonKasicka else StringIds.drawTimeNoon
            DrawSchedule.WEDNESDAY -> StringIds.drawTimeWednesday
            DrawSchedule.EXTRA -> StringIds.drawTimeExtra
            DrawSchedule.SUNDAY -> StringIds.drawTimeSunday
            else -> error("Draw pattern $schedule not supported")
        }
    )

    /**
     * Dates come from the first and last preview in list order, so the list must be non-empty. For
     * example, draws on 3 June and 17 June give the range string built from 3. 6. and 17. 6.,
     * while a single draw gives just 3. 6.
     */
    private fun formatDateRange(entry: Map.Entry<Pattern, List<DrawPreview>>, context: Context) =
        entry.run {
            val first = dateFormatter.format(value.first().drawDateTime)
            val last = dateFormatter.format(value.last().drawDateTime)
            when {
                first == last -> first
                else -> context.getString(StringIds.drawsDateRange, first, last)
            }
        }

    fun summarize(context: Context): String =
        draws.entries
            .asSequence()
            .map { formatEntry(it, context) }
            .joinToString(context.getString(StringIds.drawsSummarySeparator))
}
