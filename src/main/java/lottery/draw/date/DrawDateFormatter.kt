/*
 * Builds a Czech-locale description of a lottery's draw dates. When the first and last draw share
 * both date and slot, it gives one capitalised long date, and otherwise a range of two short
 * dates. Each date may get a slot suffix from string resources, chosen by the slot and the lottery
 * tag.
 */
package lottery.draw.date

import android.content.Context
import app.bets.model.DrawSlot
import app.defaults.capitalizeFirst
import app.locale.CzechLocaleZone
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Formats draw dates into human-readable strings.
 */
class DrawDateFormatter(
    private val lotteryTag: LotteryTag,
    private val firstDrawDate: LocalDate,
    private val drawTime: DrawSlot?,
    private val lastDrawDate: LocalDate,
    private val lastDrawTime: DrawSlot?
) {

    /**
     * Both patterns put no-break spaces between their parts, so a date is not split across lines,
     * and the long form begins with the weekday name.
     */
    private val longDateFormatter = DateTimeFormatter.ofPattern("EEEE,\u00a0d.\u00a0M.\u00a0yyyy").withLocale(CzechLocaleZone.locale)
    private val shortDateFormatter = DateTimeFormatter.ofPattern("d.\u00a0M.\u00a0yy").withLocale(CzechLocaleZone.locale)

    private fun formatWithTimeSuffix(formatter: DateTimeFormatter, time: DrawSlot?, context: Context, date: LocalDate): String {
        // A null slot adds no suffix.
        val timeSuffix = time?.let { getTimeSuffix(it, context) } ?: ""
        return formatter.format(date) + timeSuffix
    }

    private fun formatLongDate(date: LocalDate, time: DrawSlot?, context: Context): String {
        val longDate = formatWithTimeSuffix(longDateFormatter, time, context, date)
        // The long form begins with the weekday name, which gets its first letter capitalised
        // here.
        return longDate.capitalizeFirst()
    }

    private fun formatShortDate(date: LocalDate, time: DrawSlot?, context: Context): String {
        return formatWithTimeSuffix(shortDateFormatter, time, context, date)
    }

    /**
     * EVENING always gets a suffix. NOON gets one only for KASICKA or STASTNYCH_10, and every
     * other combination gets an empty string.
     */
    private fun getTimeSuffix(time: DrawSlot, context: Context) = when {
        time == DrawSlot.EVENING -> context.getString(StringIds.drawTimeEvening)
        time == DrawSlot.NOON && lotteryTag == LotteryTag.KASICKA -> context.getString(StringIds.drawTimeNoonKasicka)
        time == DrawSlot.NOON && lotteryTag == LotteryTag.STASTNYCH_10 -> context.getString(StringIds.drawTimeNoonStastnych10)
        else -> ""
    }

    /**
     * Returns a human-readable description of the draw date(s).
     * If the first and last draws share both date and time, shows a single long date.
     * Otherwise shows a range of short dates.
     */
    fun describe(context: Context): String {
        // Two null slots count as equal, so one date with no slot gives the long form, while the
        // same date with NOON first and EVENING last gives a range of two short dates.
        val all = firstDrawDate == lastDrawDate && drawTime == lastDrawTime
        return if (all) {
            formatLongDate(firstDrawDate, drawTime, context)
        } else {
            val firstDate = formatShortDate(firstDrawDate, drawTime, context)
            val lastDate = formatShortDate(lastDrawDate, lastDrawTime, context)
            context.getString(StringIds.drawDateRange, firstDate, lastDate)
        }
    }
}
