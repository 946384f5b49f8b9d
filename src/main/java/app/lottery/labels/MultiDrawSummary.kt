/*
 * Builds the date range and draw summary for a single-choice option whose draws are grouped by
 * weekday. Both texts are getters, so they are recomputed from the option on each read.
 */
package app.lottery.labels

import android.content.Context
import app.items2.SingleChoiceOptionForDraw
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag

class MultiDrawSummary(
    private val option: SingleChoiceOptionForDraw,
    private val context: Context,
    override val lotteryTag: LotteryTag = option.lotteryTag
) : DrawSummary, DateRangeFormatter
{
    override val dateRangeText: String
        get() = formatDateRange(option.firstDrawDate, option.lastDrawDate, context)

    // Mini Renta counts draws across all weekdays, e.g. lists of 3 and 2 draws give 5.
    override val summaryText: String
        get() = when (lotteryTag) {
            // Mini Renta shows a general label with the total draw count.
            LotteryTag.MINI_RENTA -> context.getString(
                StringIds.drawWithCount,
                context.getString(StringIds.miniRentaDraws),
                option.draws.values.flatten().size
            )
            else -> buildPerDaySummary()
        }

    // Shown only when the option allows the calendar and the caller also passes true.
    override fun isVisible(visible: Boolean): Boolean {
        return this.option.showCalendarAvailable && visible
    }

    private fun buildPerDaySummary(): String {
        // Each weekday entry becomes one label-with-count part, joined with the default ", "
        // separator.
        val summaryParts = option.draws.map { (weekDay, draws) ->
            val dayName = DrawLabels.drawNameLabel(context, option.drawName, lotteryTag, weekDay)
            context.getString(StringIds.drawWithCount, dayName, draws.size)
        }

        return summaryParts.joinToString()
    }
}
