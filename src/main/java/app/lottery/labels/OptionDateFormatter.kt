/*
 * Formats the date range and draw summary for a multiple-choice option, using the lottery tag this
 * formatter was built with.
 */
package app.lottery.labels

import android.content.Context
import app.items2.MultipleChoiceOption
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.DayOfWeek

class OptionDateFormatter(override val lotteryTag: LotteryTag) : DateRangeFormatter {

    fun formatOptionDates(option: MultipleChoiceOption, context: Context): String {
        return formatDateRange(
            option.firstDrawDate,
            option.lastDrawDate,
            context
        )
    }

    fun formatOptionSummary(option: MultipleChoiceOption, context: Context): String {
        // Monday is a fallback when no first draw date exists; the weekday only affects EXTRA and
        // ALL labels.
        val weekday = option.firstDrawDate?.dayOfWeek ?: DayOfWeek.MONDAY
        val draw = DrawLabels.drawNameLabel(
            context,
            option.drawName,
            lotteryTag,
            weekday
        )

        // Zero or negative counts return the bare label.
        if (option.numberOfDraws > 0) {
            return context.getString(StringIds.drawWithCount, draw, option.numberOfDraws)
        }
        return draw
    }
}
