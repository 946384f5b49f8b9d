/*
 * Turns draw names and subscription options into localized label text. Fixed weekday and evening
 * draws read string resources, NOON picks a resource by lottery tag, and EXTRA and ALL instead
 * format the supplied weekday in the Czech locale with its first letter capitalized. Cases that
 * match no branch throw rather than return a fallback.
 */
package app.lottery.labels

import android.content.Context
import app.defaults.capitalizeFirst
import app.items2.SubscriptionDateOption
import app.locale.CzechLocaleZone
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import lottery.rules.DrawName

object DrawLabels {
    /**
     * Shared with DateRangeFormatter; the pattern gives day, dot, space, month, dot, e.g. 5 March
     * becomes "5. 3.".
     */
    val shortDateFormatter = DateTimeFormatter.ofPattern("d. M.").withLocale(
        CzechLocaleZone.locale
    )
    private val weekdayFormatter =
        DateTimeFormatter.ofPattern("EEEE").withLocale(CzechLocaleZone.locale)

    /**
     * The week argument is read only in the EXTRA and ALL branches, so for other names it may be
     * null.
     */
    fun drawNameLabel(
        context: Context,
        drawName: DrawName?,
        lotteryTag: LotteryTag,
        week: DayOfWeek?
    ): String {
        // Branches are tested in order; a null drawName, SATURDAY, or NOON with another tag
        // reaches the throwing else branch.
        return when {
            drawName == DrawName.MONDAY -> context.getString(StringIds.drawMonday)

            drawName == DrawName.TUESDAY -> context.getString(StringIds.drawTuesday)

            drawName == DrawName.WEDNESDAY -> context.getString(StringIds.drawWednesday)

            drawName == DrawName.THURSDAY -> context.getString(StringIds.drawThursday)

            drawName == DrawName.SUNDAY -> context.getString(StringIds.drawSunday)

            drawName == DrawName.FRIDAY -> context.getString(StringIds.drawFriday)

            // NOON has a label only for these two tags; NOON with any other tag falls through to
            // the exception.
            drawName == DrawName.NOON && lotteryTag == LotteryTag.STASTNYCH_10 -> context.getString(
                StringIds.drawNoonStastnych10
            )

            drawName == DrawName.NOON && lotteryTag == LotteryTag.KASICKA -> context.getString(
                StringIds.drawNoonKasicka
            )

            drawName == DrawName.EVENING -> context.getString(StringIds.drawEvening)

            drawName == DrawName.EXTRA -> weekdayFormatter.format(week).capitalizeFirst()

            drawName == DrawName.ALL -> weekdayFormatter.format(week).capitalizeFirst()

            else -> throw IllegalStateException("Unknown draw name and lottery tag combination")
        }
    }

    /**
     * Shorter variant for four weekday draws; MONDAY and THURSDAY have no branch here, so they
     * throw, unlike in drawNameLabel. NOON and EVENING reuse the full-length resources.
     */
    fun drawNameShortLabel(
        context: Context,
        drawName: DrawName?,
        lotteryTag: LotteryTag,
        week: DayOfWeek? = null,
    ): String {
        return when {
            drawName == DrawName.TUESDAY -> context.getString(StringIds.drawTuesdayShort)

            drawName == DrawName.WEDNESDAY -> context.getString(StringIds.drawWednesdayShort)

            drawName == DrawName.SUNDAY -> context.getString(StringIds.drawSundayShort)

            drawName == DrawName.FRIDAY -> context.getString(StringIds.drawFridayShort)

            drawName == DrawName.NOON && lotteryTag == LotteryTag.STASTNYCH_10 -> context.getString(
                StringIds.drawNoonStastnych10
            )

            drawName == DrawName.NOON && lotteryTag == LotteryTag.KASICKA -> context.getString(
                StringIds.drawNoonKasicka
            )

            drawName == DrawName.EVENING -> context.getString(StringIds.drawEvening)

            // week defaults to null, so callers naming EXTRA or ALL need to pass it.
            drawName == DrawName.EXTRA -> weekdayFormatter.format(week).capitalizeFirst()

            drawName == DrawName.ALL -> weekdayFormatter.format(week).capitalizeFirst()

            else -> throw IllegalStateException("Unknown draw name and lottery tag combination")
        }
    }

    /**
     * Only the EndlessSubscription subtype gets the endless text; every other SubscriptionDate
     * gets the not-endless text.
     */
    fun subscriptionDateLabel(
        context: Context,
        subscriptionDate: SubscriptionDateOption.SubscriptionDate
    ): String {
        return if (subscriptionDate is SubscriptionDateOption.EndlessSubscription) {
            context.getString(StringIds.subscriptionEndless)
        } else {
            context.getString(StringIds.subscriptionNotEndless)
        }
    }
}
